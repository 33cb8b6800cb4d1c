/*
 * Holds one SignalCache in a final field that the constructor sets.
 */
package app.ads2;

public final class SignalCacheHolder {
    public final SignalCache cache;

    public SignalCacheHolder(SignalCache cache) {
        this.cache = cache;
    }
}
