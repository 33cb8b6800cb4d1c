package app.ads2;

/** Told of a custom event (name and value) from an ad. */
public interface Continuable2 {
    void onCustomEvent(String name, String value);
}
