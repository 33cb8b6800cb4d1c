package app.ads2;

/**
 * One period of a timeline as a timeline fills it in: its id, its unique id and its duration in
 * microseconds. A holder is reused from one call to the next.
 */
public final class PeriodHolder {
    public Object id;
    public Object uid;
    public long durationUs;
}
