/*
 * Drives FieldAccessor2.LONG_ACCESSOR on a list field found by its Unsafe offset. Merging into a
 * read-only target copies it before appending the source items. An empty target takes the source
 * list object itself. makeImmutable makes a plain list reject additions.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Merging and freezing a message's list field through its offset. */
public class ListFieldAccessorTest {
    static final class Message {
        List<String> items;
    }

    /**
     * Offset of Message.items as Unsafe reports it; each accessor call uses it to find the list in
     * every message passed.
     */
    private static long offset() throws NoSuchFieldException {
        return UnsafeMemory.UNSAFE.objectFieldOffset(Message.class.getDeclaredField("items"));
    }

    @Test
    public void mergeIntoAReadOnlyListCopiesItAndAnEmptyOneTakesTheSource() throws Exception {
        long offset = offset();
        Message target = new Message();
        Message source = new Message();
        target.items = Collections.unmodifiableList(Arrays.asList("a"));
        source.items = new ArrayList<>(Arrays.asList("b", "c"));
        FieldAccessor2.LONG_ACCESSOR.mergeLists(target, source, offset);
        assertEquals(Arrays.asList("a", "b", "c"), target.items);

        Message empty = new Message();
        empty.items = new ArrayList<>();
        // The target list is empty, so the merge stores the source's own list rather than a copy;
        // a later change to one would show in the other.
        FieldAccessor2.LONG_ACCESSOR.mergeLists(empty, source, offset);
        assertSame(source.items, empty.items);
    }

    @Test
    public void makeImmutableFreezesThePlainList() throws Exception {
        Message message = new Message();
        message.items = new ArrayList<>(Arrays.asList("a"));
        FieldAccessor2.LONG_ACCESSOR.makeImmutable(message, offset());
        assertThrows(UnsupportedOperationException.class, () -> message.items.add("b"));
    }
}
