package app.ads2;

/**
 * A runtime module: the value it was built with, which its providers hand out, and the scan log
 * buffer, made once on first use and then shared.
 */
public final class Dependency {
    public final Object value;
    public ScanLogBuffer buffer;

    public Dependency(Object value) {
        this.value = value;
    }
}
