/*
 * Timeline with no windows and no periods: both counts are zero, any index lookup throws
 * IndexOutOfBoundsException because no index is valid, and every period uid maps to -1, meaning
 * not found.
 */
package app.ads2;

public final class EmptyTimeline extends RequestMeta {

    @Override
    public int getWindowCount() {
        return 0;
    }

    @Override
    public TimeHolder getWindow(int windowIndex, TimeHolder window, boolean setTag, long defaultPositionUs) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getPeriodCount() {
        return 0;
    }

    @Override
    public PeriodHolder getPeriod(int periodIndex, PeriodHolder period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return -1;
    }
}
