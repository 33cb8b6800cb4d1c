package app.ads2;

/**
 * What happened to one cache window since it was last reported: whether it was polled with
 * success (dirty) and how many entries expired from it.
 */
public final class WindowState {
    public boolean dirty;
    public int evicted;

    /** A copy of the current counts, taken before they are reset. */
    public final WindowState copy() {
        WindowState copy = new WindowState();
        copy.dirty = this.dirty;
        copy.evicted = this.evicted;
        return copy;
    }
}
