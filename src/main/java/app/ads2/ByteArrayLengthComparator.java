/*
 * Orders byte arrays by length alone, shortest first, ignoring their contents.
 */
package app.ads2;

import java.util.Comparator;

public final class ByteArrayLengthComparator implements Comparator<byte[]> {

    @Override
    public final int compare(byte[] first, byte[] second) {
        // Lengths are never negative, so this difference cannot overflow.
        return first.length - second.length;
    }
}
