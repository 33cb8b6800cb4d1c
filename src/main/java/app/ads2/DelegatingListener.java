package app.ads2;

/** An event dispatcher that can be placed under a parent dispatcher, which then gets its events. */
public interface DelegatingListener {
    void setParent(DelegatingListener parent);
}
