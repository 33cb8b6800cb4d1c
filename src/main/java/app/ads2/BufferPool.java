/*
 * Keeps a pool of released buffers whose byte arrays must hold exactly 65536 bytes, with every
 * method synchronized on the pool. releaseAll stores buffers at the end of the array, growing it
 * when needed. It lowers the allocated count and wakes any thread waiting on the pool's monitor.
 * release goes through the same path with a reused one-element array. trim drops pooled entries
 * above a bound computed from targetSize and allocated. setTargetSize calls trim only when the
 * target goes down.
 */
package app.ads2;

import java.util.Arrays;

public final class BufferPool {
    /**
     * Number of filled slots at the front of pool; slots from count onward are free.
     */
    public int count;
    public int allocated;
    public int targetSize;
    public ByteArrayHolder[] pool;
    /**
     * One-element array that release reuses on every call, so single releases allocate no array.
     */
    public final ByteArrayHolder[] singleSlot;

    public BufferPool() {
        this.count = 0;
        this.pool = new ByteArrayHolder[100];
        this.singleSlot = new ByteArrayHolder[1];
    }

    public final synchronized void releaseAll(ByteArrayHolder[] bufferArr) {
        int i = 0;
        int length = bufferArr.length;
        int i3 = this.count + length;
        // Grows when count + length would reach the capacity, not just pass it. For example, count
        // 97 plus 3 buffers gives 100 at capacity 100, so the array grows to max(200, 100) = 200.
        if (i3 >= this.pool.length) {
            int i4 = this.pool.length;
            this.pool = (ByteArrayHolder[]) Arrays.copyOf(this.pool,
                            Math.max(i4 + i4, i3));
        }
        while (i < length) {
            ByteArrayHolder bufferArr2 = bufferArr[i];
            // A buffer that fails this check stops the loop, and the buffers before it are already
            // stored.
            AdsApi.Preconditions.checkArgument(bufferArr2.bytes.length == 65536);
            ByteArrayHolder[] objArr = this.pool;
            int i5 = this.count;
            this.count = i5 + 1;
            objArr[i5] = bufferArr2;
            i++;
        }
        this.allocated -= bufferArr.length;
        notifyAll();
    }

    public final synchronized void release(ByteArrayHolder buffer) {
        ByteArrayHolder[] byteArrayHolderArr = this.singleSlot;

        // The slot is filled and read while this thread holds the pool's lock, so no other release
        // call can overwrite it in between.
        byteArrayHolderArr[0] = buffer;
        releaseAll(byteArrayHolderArr);
    }

    public final synchronized void trim() {
        // Bound on kept buffers, floored at 0. If it is 10 and count is 15, slots 10 to 14 are
        // nulled and count becomes 10.
        int min = Math.max(0, Util.min(targetSize, 65536) - this.allocated);
        if (min >= this.count) {
            return;
        }
        Arrays.fill(this.pool, min, this.count, null);
        this.count = min;
    }

    /**
     * Sets the target size; trims the pool when the target shrinks.
     */
    public final synchronized void setTargetSize(int newValue) {
        int targetSizeBackup = this.targetSize;
        this.targetSize = newValue;
        if (newValue < targetSizeBackup) {
            trim();
        }
    }
}
