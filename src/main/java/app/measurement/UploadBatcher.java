/*
 * Collects events into one upload batch. tryAddEvent returns false when an event is refused or
 * when the batch has just become full, so false tells the caller to stop adding to this batch.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.List;

import app.config.Flags;
import app.config.Rule;
import app.util.Checks;

public final class UploadBatcher {
    public Flags config;
    public final BatchConfig batchConfig;
    public List<Rule> bundles;
    /**
     * Parallel to bundles: entry i holds the timestamp passed with rule i.
     */
    public List<Long> timestamps;
    /**
     * Running sum of getSize over the accepted rules.
     */
    public long totalSize;

    public UploadBatcher(BatchConfig batchConfig) {
        this.batchConfig = batchConfig;
    }

    public final boolean tryAddEvent(long timestamp, Rule rule) {
        Checks.checkNotNull(rule);
        if (this.bundles == null) {
            this.bundles = new ArrayList<>();
        }
        if (this.timestamps == null) {
            this.timestamps = new ArrayList<>();
        }
        // a batch only holds events from the same hour
        if (this.bundles.size() > 0 && this.bundles.get(0).timestampMillis / 1000L / 60L / 60L != rule.timestampMillis / 1000L / 60L / 60L) {
            return false;
        }
        // The running size has to stay strictly below MAX_BATCH_SIZE_BYTES, with negative limits
        // treated as 0. A refused event leaves totalSize and both lists unchanged.
        long size = this.totalSize + rule.getSize();
        this.batchConfig.prepare();
        if (size >= Math.max(0, ConfigFlags.MAX_BATCH_SIZE_BYTES.get(null).intValue())) {
            return false;
        }
        this.totalSize = size;
        this.bundles.add(rule);
        this.timestamps.add(Long.valueOf(timestamp));
        // The event is kept, but false comes back once the count reaches the maximum, which is at
        // least 1. With a maximum of 3, the third accepted event returns false.
        int size2 = this.bundles.size();
        this.batchConfig.prepare();
        return size2 < Math.max(1, ConfigFlags.MAX_BATCH_EVENT_COUNT.get(null).intValue());
    }
}
