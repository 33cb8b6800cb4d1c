/*
 * Non-final FutureBase subclass that also implements ExecutingFuture and adds no members of its
 * own.
 */
package app.ads2;

public class ValueFuture<V> extends FutureBase<V> implements ExecutingFuture<V> {}
