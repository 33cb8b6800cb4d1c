package app.ads2;

public class ValueFuture<V> extends FutureBase<V> implements FutureMarker<V> {}
