/*
 * Abstract base that joins FutureBase's behavior with the FutureMarker type, adding no members.
 */
package app.ads2;

public abstract class ValueFuture2<V> extends FutureBase<V>
        implements FutureMarker<V> {
}
