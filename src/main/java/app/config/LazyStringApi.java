package app.config;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A list of strings whose elements may be held in their raw form (strings, byte strings or UTF-8
 * byte arrays) until read.
 */
public interface LazyStringApi {
    int size();

    Iterator<String> iterator();

    ListIterator<String> listIterator(int index);

    /** The element as held, without turning it into a string. */
    Object getRaw(int index);

    void addByteString(ByteString element);

    /** The elements as held, read-only. */
    List<?> asUnmodifiableList();

    /** A read-only view of this list, or the list itself when it is read-only. */
    LazyStringApi getUnmodifiableView();
}
