package app.ads2;

/** Where the scan log buffer reports its entries. */
public interface LogSink {
}
