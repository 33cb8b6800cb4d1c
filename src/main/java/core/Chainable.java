/*
 * Empty interface whose type parameter must be a subtype of Chainable itself.
 */
package core;

public interface Chainable<T extends Chainable<T>>  {
}
