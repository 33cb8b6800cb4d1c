/*
 * Forwards one key/value event to the owner's video listener when run. It reads the listener at
 * run time, so if the listener was cleared after the task was created, nothing is sent.
 */
package app.ads2;

public final class DispatchTask2 implements Runnable {
    public final AdMediaPlayerView owner;
    public final String key;
    public final String value;

    @Override
    public final void run() {
        NonNullMarker videoListener = this.owner.videoListener;
        if (videoListener != null) {
            String key = this.key;
            String value = this.value;
            ((SpinnerState) videoListener).onEvent(key, value);
        }
    }

    public DispatchTask2(AdMediaPlayerView owner, String key, String value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }
}
