package app.ads2;

// Where ScanLogBuffer hands its entries; nothing calls it yet.
public interface ScanLogger {
}
