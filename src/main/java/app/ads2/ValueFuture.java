package app.ads2;

public class ValueFuture<V> extends BaseFuture<V> implements ExecutingFuture<V> {}
