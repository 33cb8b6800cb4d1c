package ads.display;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts measured values into the buckets of a SortedMetricList: a value falls in each bucket
 * whose lower bound it reaches and whose upper bound it stays below.
 */
public final class FpsHistogram {
    public final String[] names;
    public final double[] lowerBounds;
    public final double[] upperBounds;
    public final int[] counts;
    public int total;

    public FpsHistogram(SortedMetricList buckets) {
        int size = buckets.names.size();
        this.names = buckets.names.toArray(new String[size]);
        this.lowerBounds = new double[size];
        this.upperBounds = new double[size];
        for (int i = 0; i < size; i++) {
            this.lowerBounds[i] = buckets.primaryKeys.get(i);
            this.upperBounds[i] = buckets.secondaryKeys.get(i);
        }
        this.counts = new int[size];
        this.total = 0;
    }

    public final void measure(double value) {
        this.total++;
        for (int i = 0; i < this.names.length; i++) {
            double lower = this.lowerBounds[i];
            if (lower <= value && value < this.upperBounds[i]) {
                this.counts[i]++;
            }
            // Buckets are sorted by lower bound, so no later one can hold the value.
            if (value < lower) {
                return;
            }
        }
    }

    /** Each bucket with its count and its share of all measured values. */
    public final List<HistogramBucket> summarize() {
        List<HistogramBucket> buckets = new ArrayList<>(this.names.length);
        for (int i = 0; i < this.names.length; i++) {
            double share = this.total == 0 ? 0.0 : (double) this.counts[i] / this.total;
            buckets.add(new HistogramBucket(this.names[i], this.lowerBounds[i], this.upperBounds[i], share, this.counts[i]));
        }
        return buckets;
    }
}
