package app.ads2;

/**
 * One timed mark of an ad's timing report: when it was taken, its label, and the mark it is
 * measured from (null for the first).
 */
public final class Tick {
    public final long time;
    public final String label;
    public final Tick parent;

    public Tick(long time, String label, Tick parent) {
        this.time = time;
        this.label = label;
        this.parent = parent;
    }
}
