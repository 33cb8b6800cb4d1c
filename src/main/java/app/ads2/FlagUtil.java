/*
 * Static helpers for a two-bit support check and for an ordering that puts -1 first; instances
 * hold pending TrackParameters atomically.
 */
package app.ads2;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagUtil extends SparseStateHolder {
    public final AtomicReference<TrackParameters> pending = new AtomicReference<>(new TrackParameters());

    public FlagUtil(SelectionFactory selectionFactory) {}

    /**
     * The low two bits decide: 3 passes, and 2 passes only with allowPartial. For example, flags 6
     * gives 2, so the result is true only if allowPartial is set.
     */
    public static boolean checkState(int flags, boolean allowPartial) {
        int support = flags & 3;
        boolean result = false;
        if (support != 3) {
            if (!allowPartial) {
                return false;
            }
            if (support != 2) {
                return false;
            }
        }
        result = true;
        return result;
    }

    public static int compareNullable(int first, int second) {
        // -1 ranks below every other value: (-1, 4) gives -1, (4, -1) gives 1, and two -1 values
        // tie.
        if (first == -1) {
            return second == -1 ? 0 : -1;
        } else if (second == -1) {
            return 1;
        } else {
            return first - second;
        }
    }

}
