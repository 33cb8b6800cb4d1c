package app.ads2;

/** The device's profile that a session's AdContext is given by its component (AppOpenInterstitialFactory's ContextValue). */
public final class DeviceProfile {
}
