/*
 * An empty interface; implementing it adds no methods.
 */
package app.ads2;

public interface ReservedInterface {
}
