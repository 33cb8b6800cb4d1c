/*
 * Empty abstract base that carries two type parameters and has no members.
 */
package app.config;

public abstract class TypeHolder<T, B> {
}
