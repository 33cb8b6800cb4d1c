package app.ads2;

/** Flags read while the ad runs, from the settings the ads service was given. */
public final class RuntimeFlags {
    /** Whether a click URL waits for the web view's query info before it is opened. */
    public static final Flag2<Boolean> resolveClickUrlAsync = Flag2.booleanFlag("gads:resolve_click_url_async:enabled", false);
}
