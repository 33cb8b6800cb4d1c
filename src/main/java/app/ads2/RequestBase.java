/*
 * Delegating timeline: each of the five queries passes its arguments unchanged to the wrapped
 * timeline and returns its answer, so a subclass overrides only what it alters.
 */
package app.ads2;

/**
 * A timeline that hands every query to the timeline it wraps; subclasses override what they change.
 */
public abstract class RequestBase extends RequestMeta {
    /**
     * Index ranges and holder filling follow this wrapped timeline, since nothing here checks or
     * changes them.
     */
    public final RequestMeta timeline;

    public RequestBase(RequestMeta timeline) {
        this.timeline = timeline;
    }

    @Override
    public int getWindowCount() {
        return this.timeline.getWindowCount();
    }

    @Override
    public TimeHolder getWindow(int windowIndex, TimeHolder window, boolean setTag, long defaultPositionProjectionUs) {
        return this.timeline.getWindow(windowIndex, window, setTag, defaultPositionProjectionUs);
    }

    @Override
    public int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override
    public PeriodHolder getPeriod(int periodIndex, PeriodHolder period, boolean setIds) {
        return this.timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return this.timeline.getIndexOfPeriod(uid);
    }
}
