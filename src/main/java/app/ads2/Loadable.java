package app.ads2;

/** A provider whose value is loaded on request. */
public interface Loadable {
    void load();
}
