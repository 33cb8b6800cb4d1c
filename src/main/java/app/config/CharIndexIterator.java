/*
 * Walks the positions of a CharIndex's string value and hands each one out as a new CharIndex
 * whose value is that position in decimal: for "abc" it yields "0", "1" and "2".
 */
package app.config;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharIndexIterator implements Iterator<CharIndex> {
    public final CharIndex words;
    public int currentIndex = 0;

    public CharIndexIterator(CharIndex words) {
        this.words = words;
    }

    @Override
    public boolean hasNext() {
        return this.currentIndex < this.words.value.length();
    }

    @Override
    public CharIndex next() {
        // Once every position has been returned, it throws instead of returning null, as the
        // Iterator contract requires.
        if (this.currentIndex >= this.words.value.length()) {
            throw new NoSuchElementException();
        }
        String valueOf = String.valueOf(this.currentIndex);
        this.currentIndex++;
        return new CharIndex(valueOf);
    }
}
