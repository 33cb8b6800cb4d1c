package app.ads2;

public final class AdFactory2 implements Factory {
    @Override
    public final Object get() {
        // Returns a new AdSettings on every call; nothing is cached.
        return new AdSettings();
    }
}
