package app.ads2;

/** The signal source that ResultSupplier hands out with the default executor. */
public interface Result {
}
