package app.ads2;

/**
 * Ring of per-sample metadata (time, flags, byte offset, size, crypto data) for SampleDataQueue;
 * callers hold its lock while reading or changing the fields.
 */
public final class SampleMetadataQueue {
    public int capacity = 1000;
    public long[] offsets = new long[capacity];
    public long[] timesUs = new long[capacity];
    public int[] flags = new int[capacity];
    public int[] sizes = new int[capacity];
    public ByteArrayKey2[] cryptoDatas = new ByteArrayKey2[capacity];
    public ParcelPayload[] formats = new ParcelPayload[capacity];
    public int queueSize;
    public int absoluteReadIndex;
    public int relativeReadIndex;
    public int relativeWriteIndex;
    public long largestDiscardedTimestampUs = Long.MIN_VALUE;
    public long largestQueuedTimestampUs = Long.MIN_VALUE;
    public boolean upstreamKeyframeRequired = true;
    public boolean upstreamFormatRequired = true;
    public ParcelPayload upstreamFormat;

    public final synchronized boolean hasSamples() {
        return this.queueSize != 0;
    }

    /**
     * Queues one sample; until a keyframe (flag bit 1) arrives, samples are dropped. A full ring
     * grows by 1000 entries, its contents moved to start at index 0.
     */
    public final synchronized void commitSample(long timeUs, int sampleFlags, long offset, int size, ByteArrayKey2 cryptoData) {
        if (this.upstreamKeyframeRequired) {
            if ((sampleFlags & 1) == 0) {
                return;
            }
            this.upstreamKeyframeRequired = false;
        }
        if (this.upstreamFormatRequired) {
            throw new IllegalStateException();
        }
        this.largestQueuedTimestampUs = Math.max(this.largestQueuedTimestampUs, timeUs);
        int i = this.relativeWriteIndex;
        this.timesUs[i] = timeUs;
        this.offsets[i] = offset;
        this.sizes[i] = size;
        this.flags[i] = sampleFlags;
        this.cryptoDatas[i] = cryptoData;
        this.formats[i] = this.upstreamFormat;
        this.queueSize++;
        if (this.queueSize != this.capacity) {
            this.relativeWriteIndex = (i + 1) % this.capacity;
            return;
        }
        int newCapacity = this.capacity + 1000;
        int head = this.capacity - this.relativeReadIndex;
        this.offsets = grow(this.offsets, new long[newCapacity], head);
        this.timesUs = grow(this.timesUs, new long[newCapacity], head);
        this.flags = grow(this.flags, new int[newCapacity], head);
        this.sizes = grow(this.sizes, new int[newCapacity], head);
        this.cryptoDatas = grow(this.cryptoDatas, new ByteArrayKey2[newCapacity], head);
        this.formats = grow(this.formats, new ParcelPayload[newCapacity], head);
        this.relativeReadIndex = 0;
        this.relativeWriteIndex = this.capacity;
        this.capacity = newCapacity;
    }

    /** Copies the ring from relativeReadIndex into target so that it starts at index 0. */
    private <A> A grow(A source, A target, int head) {
        System.arraycopy(source, this.relativeReadIndex, target, 0, head);
        System.arraycopy(source, 0, target, head, this.relativeReadIndex);
        return target;
    }
}
