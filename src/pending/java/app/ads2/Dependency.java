package app.ads2;

// A module's held instances: the scan log buffer LazyCacheFactory makes once, and the value its suppliers hand out.
public final class Dependency {
    public ScanLogBuffer buffer;
    public Object value;
}
