package app.ads2;

/**
 * Finishes preparing the period once its seek map and every sample queue's format are known:
 * builds one track group per queue, marks the period prepared and tells its callback. Posted
 * again on each format or seek map change, so early runs just return.
 */
public final class MaybePrepareRunnable implements Runnable {
    public final AdaptiveMediaPeriod period;

    public MaybePrepareRunnable(AdaptiveMediaPeriod period) {
        this.period = period;
    }

    @Override
    public final void run() {
        AdaptiveMediaPeriod period = this.period;
        // loadingFinished is set on release and seekPending once prepared (see DeferredTaskRunner
        // and selectTracks); preparePending says every track has its queue.
        if (period.loadingFinished || period.seekPending || period.seekMap == null || !period.preparePending) {
            return;
        }
        int count = period.sampleQueues.size();
        Object[] groups = new Object[count];
        for (int i = 0; i < count; i++) {
            ParcelPayload format = period.sampleQueues.valueAt(i).getFormat();
            if (format == null) {
                return;
            }
            groups[i] = format;
        }
        period.trackGroups = new TrackGroupSet(groups);
        period.streamActive = new boolean[count];
        period.streamEnabled = new boolean[count];
        period.seekPending = true;
        period.callback.onResult(period);
    }
}
