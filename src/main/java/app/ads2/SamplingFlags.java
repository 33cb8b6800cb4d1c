package app.ads2;

public final class SamplingFlags {
    /** Share of warnings that are reported (0 to 1); by default every warning is. */
    public static final Flag2<Double> sampleRate = new Flag2<>("gads:warning_reporting:sample_rate", 1.0d, 3);
}
