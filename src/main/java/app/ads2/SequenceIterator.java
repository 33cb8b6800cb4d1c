package app.ads2;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the parts of a text split by a TextSplitter's separator matcher. state: 1 a part is
 * buffered in nextValue, 2 none yet, 3 the text is used up, 4 a part is being computed; offset is
 * where the next part starts (-1 once the last part was produced); limit counts the parts left.
 */
public class SequenceIterator implements Iterator<String> {
    public final TextSplitter splitter;
    public final CharSequence toSplit;
    public int state = 2;
    public String nextValue;
    public int offset = 0;
    public int limit = Integer.MAX_VALUE;

    public SequenceIterator(TextSplitter splitter, CharSequence toSplit) {
        this.splitter = splitter;
        this.toSplit = toSplit;
    }

    @Override
    public final boolean hasNext() {
        if (state == 4) {
            throw new IllegalStateException();
        }
        if (state == 1) {
            return true;
        }
        if (state == 3) {
            return false;
        }
        state = 4;
        nextValue = computeNext();
        if (state == 3) {
            return false;
        }
        state = 1;
        return true;
    }

    @Override
    public final String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 2;
        String result = nextValue;
        nextValue = null;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    /** The next part, or null with state 3 when none is left. */
    public final String computeNext() {
        CharMatcher separator = splitter.strategy.delegate;
        while (offset != -1) {
            int start = offset;
            int end = offset;
            int length = toSplit.length();
            while (end < length && !separator.matches(toSplit.charAt(end))) {
                end++;
            }
            if (end >= length) {
                end = length;
                offset = -1;
            } else {
                offset = end + 1;
            }
            if (offset == start) {
                offset++;
                if (offset > toSplit.length()) {
                    offset = -1;
                }
                continue;
            }
            if (limit == 1) {
                end = toSplit.length();
                offset = -1;
            } else {
                limit--;
            }
            return toSplit.subSequence(start, end).toString();
        }
        state = 3;
        return null;
    }
}
