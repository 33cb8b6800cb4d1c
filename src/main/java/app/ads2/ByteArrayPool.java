/*
 * Pools byte arrays for reuse while keeping their summed length at or below 4096 bytes. Each
 * pooled array is listed twice: once in release order, for evicting the oldest, and once sorted by
 * length, so getBuffer can take the smallest array that fits. currentSize tracks the summed
 * lengths, and both public methods lock the pool.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ByteArrayPool {
    public static final Comparator<byte[]> LENGTH_COMPARATOR = new ByteArrayLengthComparator();
    public int currentSize = 0;
    public final List<byte[]> lruBuffers;
    public final List<byte[]> sortedBuffers;

    public ByteArrayPool(int n) {
        this.lruBuffers = new ArrayList<byte[]>();
        this.sortedBuffers = new ArrayList<byte[]>(64);
    }

    public final void releaseBuffer(byte[] buffer) {
        synchronized (this) {
            // Null arrays and arrays longer than 4096 bytes are not pooled, since a single one
            // would already exceed the cap.
            if (buffer != null && buffer.length <= 4096) {
                this.lruBuffers.add(buffer);
                // binarySearch returns -(insertion point) - 1 when no array of equal length
                // exists, e.g. -3 gives index 2, so the list stays sorted by length.
                int n = Collections.binarySearch(this.sortedBuffers, buffer, LENGTH_COMPARATOR);
                int n2 = n;
                if (n < 0) {
                    n2 = -n - 1;
                }
                this.sortedBuffers.add(n2, buffer);
                this.currentSize += buffer.length;
                synchronized (this) {
                    // evict least recently released buffers until the pool fits its limit
                    while (this.currentSize > 4096) {
                        // Example: with 3000 bytes pooled, releasing a 2000-byte array makes 5000,
                        // so the oldest arrays are dropped until the total is at most 4096.
                        byte[] oldest = this.lruBuffers.remove(0);
                        this.sortedBuffers.remove(oldest);
                        this.currentSize -= oldest.length;
                    }
                    return;
                }
            }
            return;
        }
    }

    public final synchronized byte[] getBuffer(int n) {
        for (int i = 0; i < this.sortedBuffers.size(); ++i) {
            byte[] buffer = this.sortedBuffers.get(i);
            // Arrays are scanned shortest first, so the first one with length at least n is the
            // smallest fit; it may be longer than n.
            if (buffer.length < n) continue;
            this.currentSize -= buffer.length;
            this.sortedBuffers.remove(i);
            this.lruBuffers.remove(buffer);
            return buffer;
        }
        // With no fit, a new array of exactly n bytes is returned; it joins the pool only if
        // released later.
        return new byte[n];
    }
}
