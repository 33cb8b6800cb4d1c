package app.ads2;

/** A value made on its first get() and kept for later calls. */
public interface LazyValue<T> extends Supplier2<T> {
}
