package ads.display;

import java.util.ArrayList;
import java.util.List;

/** Helper class that does sorted insertion of a collection of metrics. */
public final class SortedMetricList {
    /** Primary sort keys. */
    public final List<Double> primaryKeys = new ArrayList<>();

    /** Secondary sort keys. */
    public final List<Double> secondaryKeys = new ArrayList<>();

    /** Parallel list of metric names. */
    public final List<String> names = new ArrayList<>();

    /**
     * Inserts a metric into sorted position. The primary key is compared first, then the secondary
     * key is used only as a tiebreaker; equal entries keep their insertion order.
     */
    public SortedMetricList insertSorted(String name, double primary, double secondary) {
        // Scans past every entry that is not strictly greater. With keys (1,5),(2,3), inserting
        // (2,1) lands at index 1 and (2,3) at index 2.
        int insertionIndex = 0;
        while (insertionIndex < names.size()
                && !(primary < primaryKeys.get(insertionIndex)
                || (primaryKeys.get(insertionIndex) == primary
                && secondary < secondaryKeys.get(insertionIndex)))) {
            insertionIndex++;
        }
        // All three lists take the same index, keeping them parallel.
        names.add(insertionIndex, name);
        primaryKeys.add(insertionIndex, primary);
        secondaryKeys.add(insertionIndex, secondary);
        return this;
    }
}
