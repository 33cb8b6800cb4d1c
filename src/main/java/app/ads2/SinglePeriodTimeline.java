/*
 * Timeline with exactly one window and one period, both lasting the duration given to the
 * constructor; the UID object identifies the sole period.
 */
package app.ads2;

import app.parse.AppLogs;

public final class SinglePeriodTimeline extends RequestMeta {
    public static final Object UID = new Object();
    public final long durationUs;
    public final long windowDurationUs;

    @Override // app.ads2.RequestMeta
    public final int getIndexOfPeriod(Object obj) {
        // Only the UID object maps to index 0; anything else, null included, gives -1.
        return UID.equals(obj) ? 0 : -1;
    }

    @Override // app.ads2.RequestMeta
    public final PeriodHolder getPeriod(int i, PeriodHolder periodHolder, boolean z) {
        AppLogs.FunctionArgs.checkIndex(i, 1);
        Object obj;
        // Id and uid are filled only when z is true; otherwise both are set to null.
        if (z) {
            obj = UID;
        } else {
            obj = null;
        }
        long j = this.durationUs;
        periodHolder.id = obj;
        periodHolder.uid = obj;
        periodHolder.durationUs = j;
        return periodHolder;
    }

    @Override // app.ads2.RequestMeta
    public final int getPeriodCount() {
        return 1;
    }

    @Override // app.ads2.RequestMeta
    public final int getWindowCount() {
        return 1;
    }

    @Override // app.ads2.RequestMeta
    public final TimeHolder getWindow(int i, TimeHolder timeHolder, boolean z, long j) {
        AppLogs.FunctionArgs.checkIndex(i, 1);
        // The holder is reused: only timestamp is written, to the window duration, and its other
        // fields keep their earlier values.
        timeHolder.timestamp = this.windowDurationUs;
        return timeHolder;
    }

    public SinglePeriodTimeline(long j) {
        this.durationUs = j;
        this.windowDurationUs = j;
    }
}
