/*
 * Maps transport priorities to integer codes in both directions. The static block fills the
 * forward HashMap and then builds the SparseArray reverse lookup from it, so the two always agree.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public final class PriorityMapping {

    public static HashMap<Priority, Integer> valueByPriority;
    public static SparseArray<Priority>      priorityByValue;

    static {
        priorityByValue = new SparseArray<>();
        valueByPriority = new HashMap<>();
        valueByPriority.put(Priority.DEFAULT,  0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST,  2);

        for (Priority key : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(key), key);
        }
    }

    public static int toValue(final Priority priority) {
        Integer value = valueByPriority.get(priority);
        if (value == null) {
            // Any Priority outside the three mapped entries throws here instead of getting a
            // default value.
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    public static Priority fromValue(final int priorityValue) {
        Priority priority = priorityByValue.get(priorityValue);

        if (priority == null) {
            // Only codes 0, 1 and 2 resolve. For example, 2 gives HIGHEST and 3 throws.
            throw new IllegalArgumentException("Unknown Priority for value " + priorityValue);
        }

        return priority;
    }
}
