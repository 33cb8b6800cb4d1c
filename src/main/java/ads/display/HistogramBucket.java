/*
 * Immutable value for one histogram bucket: name, bounds, percent and count, with value-based
 * equality, hashing and a field-by-field toString.
 */
package ads.display;

import common.Preconditions;
import app.cert.ToStringHelper;

import java.util.Arrays;

public final class HistogramBucket {
    public final String name;
    public final double minBound;
    public final double maxBound;
    public final double percent;
    public final int count;

    public HistogramBucket(String bucketName, double minimumBound, double maximumBound,
                           double bucketPercent, int bucketCount) {
        this.name = bucketName;
        this.minBound = minimumBound;
        this.maxBound = maximumBound;
        this.percent = bucketPercent;
        this.count = bucketCount;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof HistogramBucket)) {
            return false;
        }
        HistogramBucket bucket = (HistogramBucket) object;
        // Bounds are compared with ==, so 0.0 equals -0.0 and a NaN bound never matches. percent
        // uses Double.compare, which counts NaN equal to itself and tells 0.0 apart from -0.0.
        return Preconditions.equalOrBothNull(name, bucket.name)
                && maxBound == bucket.maxBound
                && minBound == bucket.minBound
                && count == bucket.count
                && Double.compare(percent, bucket.percent) == 0;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, boxed into one array.
        return Arrays.hashCode(
                new Object[] {name, maxBound, minBound, percent, count});
    }

    @Override
    public String toString() {
        ToStringHelper toStringHelper = new ToStringHelper(this);
        toStringHelper.addField("name", name);
        toStringHelper.addField("minBound", minBound);
        toStringHelper.addField("maxBound", maxBound);
        toStringHelper.addField("percent", percent);
        toStringHelper.addField("count", count);
        return toStringHelper.toString();
    }
}
