/*
 * Tests ImmutableFieldMap with two array places. Fields put in any order come back sorted by
 * number, with the smallest two in the array and the rest in overflow. Removing through the entry
 * iterator moves the lowest overflow entry into the array. makeImmutable then freezes the map, its
 * entries and repeated list values.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** A message's extension fields by number: sorted, small part in an array, then frozen. */
public class ImmutableFieldMapTest {
    /**
     * A field key compared, hashed and matched by number alone; isEmpty reports the repeated flag,
     * and field 3, marked repeated, is the one whose list the test expects frozen.
     */
    static final class Field implements Versioned<Field> {
        final int number;
        final boolean repeated;

        Field(int number, boolean repeated) {
            this.number = number;
            this.repeated = repeated;
        }

        @Override public boolean isEmpty() { return repeated; }
        @Override public int getNumber() { return number; }
        @Override public ValueType getType() { return ValueType.INT32; }
        @Override public int compareTo(Field other) { return Integer.compare(number, other.number); }
        @Override public boolean equals(Object o) { return o instanceof Field && ((Field) o).number == number; }
        @Override public int hashCode() { return number; }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void keepsFieldsSortedAcrossArrayAndOverflowAndFreezesRepeatedOnes() {
        ImmutableFieldMap map = new ImmutableFieldMap(2);
        // Puts arrive as 9, 3, 5, 1; the array ends holding 1 and 3 while 5 and 9 overflow, yet
        // iteration still yields 1, 3, 5, 9.
        map.put(new Field(9, false), 90);
        map.put(new Field(3, true), new ArrayList<>(Arrays.asList(1, 2)));
        map.put(new Field(5, false), 50);
        map.put(new Field(1, false), 10);

        assertEquals(2, map.arrayEntryCount());
        List<Integer> numbers = new ArrayList<>();
        for (Object entry : map.entrySet()) {
            numbers.add(((Field) ((Map.Entry) entry).getKey()).number);
        }
        assertEquals(Arrays.asList(1, 3, 5, 9), numbers);
        assertEquals(50, map.get(new Field(5, false)));

        // Removing through the iterator frees an array place for the first overflow entry.
        Iterator<?> iterator = map.entrySet().iterator();
        iterator.next();
        iterator.remove();
        assertEquals(2, map.arrayEntryCount());
        // With 1 removed the array holds 3 and 5, so place 1 is field 5 and only 9 stays in
        // overflow.
        assertEquals(5, ((Field) map.entryAt(1).getKey()).number);

        map.makeImmutable();
        List<Integer> repeated = (List<Integer>) map.get(new Field(3, true));
        assertThrows(UnsupportedOperationException.class, () -> repeated.add(3));
        assertThrows(UnsupportedOperationException.class, () -> map.put(new Field(7, false), 70));
        // Entries read after freezing reject setValue as well.
        assertThrows(UnsupportedOperationException.class, () -> map.entryAt(0).setValue(1));
    }
}
