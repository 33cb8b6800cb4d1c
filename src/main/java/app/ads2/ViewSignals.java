package app.ads2;

/**
 * The signals collector that the background view-event tasks (TouchEventRunnable,
 * MotionEventDispatchTask, ViewTaskRunner, ViewAdRunnable) hand their events to, and the helper
 * that logs what they fail with.
 */
public final class ViewSignals {
    public static volatile ViewEventListener listener;
    public static volatile NetworkHelper networkHelper;

    private ViewSignals() {
    }
}
