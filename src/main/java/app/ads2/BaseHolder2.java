/*
 * Empty abstract base type with no fields, methods or behavior of its own.
 */
package app.ads2;

public abstract class BaseHolder2 {
}
