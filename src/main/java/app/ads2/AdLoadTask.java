package app.ads2;

/**
 * Runs on the period's loader thread after its last load: drops the chosen extractor and
 * discards every sample queue of the released period.
 */
public final class AdLoadTask implements Runnable {
    public final AdaptiveMediaPeriod period;
    public final ExtractorSelector extractorSelector;

    public AdLoadTask(AdaptiveMediaPeriod period, ExtractorSelector extractorSelector) {
        this.period = period;
        this.extractorSelector = extractorSelector;
    }

    @Override
    public final void run() {
        this.extractorSelector.selected = null;
        int size = this.period.sampleQueues.size();
        for (int i = 0; i < size; i++) {
            this.period.sampleQueues.valueAt(i).discard();
        }
    }
}
