package app.ads2;

/**
 * A timeline of media: its windows and periods, filled into holders that the caller passes.
 * EMPTY is the timeline with neither.
 */
public abstract class RequestMeta {
    public static final RequestMeta EMPTY = new EmptyTimeline();

    public abstract int getWindowCount();

    public abstract TimeHolder getWindow(int windowIndex, TimeHolder window, boolean setTag, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract PeriodHolder getPeriod(int periodIndex, PeriodHolder period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    /** True for a timeline without windows, as EMPTY. */
    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /** Fills the window at the index into the holder, without its tag and with no projection. */
    public final TimeHolder setRequestSource(int windowIndex, TimeHolder window) {
        return getWindow(windowIndex, window, false, 0L);
    }
}
