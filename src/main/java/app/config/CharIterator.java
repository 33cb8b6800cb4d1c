/*
 * Walks the source's string one character at a time and wraps each character in a new
 * single-character CharIndex.
 */
package app.config;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharIterator implements Iterator {
    public final CharIndex source;
    public int index;

    public CharIterator(CharIndex source) {
        this.source = source;
        this.index = 0;
    }
    @Override
    public boolean hasNext() {
        // The length is read on every call, so the bound follows whatever source.value holds at
        // that moment.
        return index < source.value.length();
    }

    @Override
    public Object next() {
        if (index >= source.value.length()) {
            throw new NoSuchElementException();
        }
        return new CharIndex(String.valueOf(source.value.charAt(index++)));
    }
}
