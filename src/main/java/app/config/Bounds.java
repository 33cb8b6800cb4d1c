package app.config;

/** Range checks of byte sequences. */
public final class Bounds {
    private Bounds() {
    }

    /**
     * Checks that start..end is a range inside a sequence of size bytes and returns its length.
     *
     * @throws IndexOutOfBoundsException if start is negative, end is below start or beyond size
     */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }
}
