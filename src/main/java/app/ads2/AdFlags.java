package app.ads2;

public final class AdFlags {
    /**
     * Each flag pairs a string key with false as its default.
     */
    public static final Flag2<Boolean> AD_KEY_ENABLED = Flag2.booleanFlag("gads:ad_key_enabled", false);
    public static final Flag2<Boolean> ADSHIELD_INSTRUMENTATION_ENABLED = Flag2.booleanFlag("gads:adshield:enable_adshield_instrumentation", false);
    /** Whether the ad service hands out native ad components. */
    public static final Flag<Boolean> NATIVE_ADS = Flag.ofBoolean(1, "gads:native_ads:enabled", true);
    /** Stack frames of classes under this prefix are the ads client's own. */
    public static final Flag2<String> packagePrefix = Flag2.stringFlag("gads:crash:own_class_prefix", "app.ads");
    /** Keeps crash stack traces whole instead of masking frames of other code. */
    public static final Flag2<Boolean> keepFullStackTraces = Flag2.booleanFlag("gads:crash:keep_full_stack_traces", false);
    /** Main-thread crashes in the ads client are written to the drop box. */
    public static final Flag2<Boolean> reportCrashes = Flag2.booleanFlag("gads:crash:report_enabled", true);
}
