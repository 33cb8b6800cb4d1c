package app.ads2;

/**
 * What happened to one cache window since it was last reported: whether it was polled with
 * success (enabled) and how many entries expired from it (sampleRate); the names are those of the
 * reported flags.
 */
public final class WindowState {
    public boolean enabled;
    public int sampleRate;

    /** A copy of the current counts, taken before they are reset. */
    public final WindowState copy() {
        WindowState copy = new WindowState();
        copy.enabled = this.enabled;
        copy.sampleRate = this.sampleRate;
        return copy;
    }
}
