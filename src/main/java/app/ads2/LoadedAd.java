package app.ads2;

/** An ad whose render has completed; apply puts it in place. */
public interface LoadedAd {
    void apply();
}
