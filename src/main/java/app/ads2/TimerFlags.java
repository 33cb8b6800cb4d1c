package app.ads2;

public final class TimerFlags {
    /** Whether releasing a TimerProvider takes one back from its session's counts; on by default. */
    public static final Flag2<Boolean> decrementEnabled = Flag2.booleanFlag("gads:timer_provider:decrement_enabled", true);
}
