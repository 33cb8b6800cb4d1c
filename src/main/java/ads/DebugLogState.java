package ads;

/**
 * Whether the ads debug logging is on. {@link #enabled} tells that the state is known (it is reset
 * when it may be out of date); {@link #verbose} that debug logging is on. Both change under
 * {@link #lock}.
 */
public final class DebugLogState {
    public static final Object lock = new Object();
    public static boolean enabled;
    public static boolean verbose;

    private DebugLogState() {}
}
