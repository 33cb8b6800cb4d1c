package app.ads2;

/** Holds the scan log buffer, made once on first use and then shared. */
public final class Dependency {
    public ScanLogBuffer buffer;
}
