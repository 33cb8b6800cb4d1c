/*
 * Buffers sample bytes in a linked chain of 65536-byte arrays taken from a shared pool, while
 * sample times, flags and offsets go to a separate metadata queue. Writers append with readTo or
 * appendFromInput, which get space from prepareAllocation, and then record each sample with
 * sampleMetadata. Readers copy bytes out with readData, and seekTo jumps to a keyframe. Every
 * write first claims writerState with acquire and hands it back with release; once the queue is
 * disabled, incoming bytes are skipped and not stored.
 */
package app.ads2;

import java.io.EOFException;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class SampleDataQueue {
    public final BufferPool allocator;
    public final SampleMetadataQueue metadataQueue;
    public final DownloadStats infoQueue;
    public final ByteBufferReader buffer;
    // 0: idle, 1: writing, 2: disabled
    public final AtomicInteger writerState;

    /**
     * readHead is the oldest node that still holds data, and writeHead is the node being filled;
     * both start on one empty node at position 0.
     */
    public WindowNode readHead;
    public WindowNode writeHead;
    public long totalBytesWritten;
    /**
     * Offset inside writeHead's buffer. A value of 65536 means the buffer has no room left, so the
     * next prepareAllocation attaches a fresh buffer; this is also why the first write allocates
     * one.
     */
    public int writeOffset;
    public ParcelPayload format;
    public AdaptiveMediaPeriod listener;

    public SampleDataQueue(BufferPool allocator) {
        this.allocator = allocator;
        metadataQueue = new SampleMetadataQueue();
        infoQueue = new DownloadStats();
        buffer = new ByteBufferReader(32);
        writerState = new AtomicInteger();
        writeOffset = 65536;
        WindowNode node = new WindowNode(0L);
        readHead = node;
        writeHead = node;
    }

    /**
     * Copies length bytes, starting at the absolute position, into data. Nodes that end at or
     * before position are freed first, and each node is released as soon as the copy reaches its
     * end, so reading consumes the data. Example: for a read of 100 bytes at 65500, 36 bytes come
     * from the first node, which is then released, and the other 64 come from the next node.
     */
    public final void readData(long position, byte[] data, int length) {
        discardUntil(position);
        int bytesRead = 0;
        while (bytesRead < length) {
            int nodeOffset = (int) (position - readHead.start);
            int toRead = Math.min(length - bytesRead, 65536 - nodeOffset);
            System.arraycopy(readHead.buffer.bytes, nodeOffset, data, bytesRead, toRead);

            position += toRead;
            bytesRead += toRead;
            if (position == readHead.end) {
                allocator.release(readHead.buffer);
                WindowNode newRead = readHead;
                newRead.buffer = null;
                readHead = newRead.next;
            }
        }
    }

    /**
     * If no write is running, the queue is cleared at once. Otherwise the writer's release finds
     * the state is no longer 1 and does the clearing.
     */
    public final void discard() {
        if (this.writerState.getAndSet(2) == 0) {
            clear();
        }
    }

    /**
     * Releases each node whose end is at or below position; the node that contains position is
     * kept.
     */
    public final void discardUntil(long position) {
        while (position >= this.readHead.end) {
            this.allocator.release(this.readHead.buffer);
            WindowNode newRead = this.readHead;
            newRead.buffer = null;
            WindowNode nextRead = newRead.next;
            this.readHead = nextRead;
        }
    }

    /**
     * Succeeds only from the idle state, so it fails while another write runs and after the queue
     * is disabled.
     */
    public final boolean acquire() {
        return this.writerState.compareAndSet(0, 1);
    }

    /**
     * If discard or reset changed the state during the write, the compare fails and the queue is
     * cleared, which completes a discard that had to wait.
     */
    public final void release() {
        if (!this.writerState.compareAndSet(1, 0)) {
            clear();
        }
    }

    public final void setFormat(ParcelPayload format) {
        if (format == null) {
            format = null;
        }
        SampleMetadataQueue metadata = this.metadataQueue;
        boolean formatChanged;
        // The metadata object is the lock that sampleMetadata, getFormat, seekTo and the timestamp
        // getter also use.
        synchronized (metadata) {
            if (format == null) {
                metadata.upstreamFormatRequired = true;
                formatChanged = false;
            } else {
                metadata.upstreamFormatRequired = false;
                if (Util.areEqual(format, metadata.upstreamFormat)) {
                    formatChanged = false;
                } else {
                    formatChanged = true;
                    metadata.upstreamFormat = format;
                }
            }
        }
        // The listener is told outside the lock, and only for a real change, by posting its
        // prepare runnable to its main handler.
        AdaptiveMediaPeriod listener = this.listener;
        if (listener != null && formatChanged) {
            listener.mainHandler.post(listener.maybePrepareRunnable);
        }
    }

    public final ParcelPayload getFormat() {
        ParcelPayload format;
        SampleMetadataQueue metadata = this.metadataQueue;
        synchronized (metadata) {
            if (metadata.upstreamFormatRequired) {
                format = null;
            } else {
                format = metadata.upstreamFormat;
            }
        }
        return format;
    }

    /**
     * Resets the metadata indexes, returns every buffer in the chain to the pool in one batch, and
     * starts again from a single empty node at 0. The buffer count is the whole nodes between
     * readHead and writeHead, plus one if writeHead holds a buffer: readHead at 0 and a used
     * writeHead at 131072 give 2 + 1 = 3.
     */
    public final void clear() {
        SampleMetadataQueue metadata = this.metadataQueue;
        metadata.absoluteReadIndex = 0;
        metadata.relativeReadIndex = 0;
        metadata.relativeWriteIndex = 0;
        metadata.queueSize = 0;
        metadata.upstreamKeyframeRequired = true;

        if (this.readHead.used) {
            WindowNode next = this.readHead;
            boolean writeHeadUsed = this.writeHead.used;
            int allocatedNodes = writeHeadUsed ? 1 : 0;
            int nodeCount = ((int) (this.writeHead.start - this.readHead.start)) / 65536 + allocatedNodes;
            ByteArrayHolder[] holders = new ByteArrayHolder[nodeCount];

            for (int i = 0; i < nodeCount; i++) {
                WindowNode node = next;
                holders[i] = node.buffer;
                node.buffer = null;
                next = node.next;
            }
            this.allocator.releaseAll(holders);
        }

        WindowNode node = new WindowNode(0L);
        this.readHead = node;
        this.writeHead = node;
        this.totalBytesWritten = 0L;
        this.writeOffset = 65536;
        this.allocator.trim();
    }

    /**
     * The sample's bytes are the last size bytes appended, so its offset is totalBytesWritten
     * minus size: 5000 bytes written and a 1200-byte sample give offset 3800. If write access
     * can't be claimed, only the largest queued timestamp is raised.
     */
    public final void sampleMetadata(long timeUs, int flags, int size, ByteArrayKey2 cryptoData) {
        if (acquire()) {
            try {
                long offset = this.totalBytesWritten - size;
                this.metadataQueue.commitSample(timeUs, flags, offset, size, cryptoData);
            } finally {
                release();
            }
        } else {
            SampleMetadataQueue metadata = this.metadataQueue;
            synchronized (metadata) {
                metadata.largestQueuedTimestampUs = Math.max(metadata.largestQueuedTimestampUs, timeUs);
            }
        }
    }

    public final long getLargestQueuedTimestampUs() {
        long largestQueuedTimestampUs;
        SampleMetadataQueue metadata = this.metadataQueue;
        synchronized (metadata) {
            largestQueuedTimestampUs = Math.max(metadata.largestDiscardedTimestampUs, metadata.largestQueuedTimestampUs);
        }
        return largestQueuedTimestampUs;
    }

    /**
     * Copies one prepareAllocation chunk at a time, so no copy crosses a buffer's end. Without
     * write access, the bytes are skipped in reader so that its position still advances past them.
     */
    public final void readTo(ByteBufferReader reader, int size) {
        if (acquire()) {
            while (size > 0) {
                int prepared = prepareAllocation(size);
                reader.readBytes(this.writeHead.buffer.bytes, this.writeOffset, prepared);
                this.writeOffset += prepared;
                this.totalBytesWritten += prepared;
                size -= prepared;
            }
            release();
            return;
        }
        reader.setPosition(reader.position + size);
    }

    /**
     * Takes one chunk at most and returns its size. Without write access the bytes are still
     * consumed, either from the peek buffer or by reading up to 4096 bytes into scratch space, and
     * then dropped. End of input throws EOFException on both paths.
     */
    public final int appendFromInput(ExtractorInput input, int maxLength, boolean allowEndOfStream) throws IOException, InterruptedException {
        if (!acquire()) {
            int read = Math.min(input.peekBufferLength, maxLength);
            input.updatePeekBuffer(read);
            if (read == 0) {
                read = input.readFromDataSource(ExtractorInput.SCRATCH_SPACE, 0, Math.min(maxLength, 4096), 0, true);
            }
            input.commitBytesRead(read);
            if (read != -1) return read;
            throw new EOFException();
        }
        int bytesRead = 0;
        try {
            int maxBytes = prepareAllocation(maxLength);
            byte[] writeArray = this.writeHead.buffer.bytes;
            int offset = this.writeOffset;

            int read = 0;
            if (input.peekBufferLength != 0) {
                int bytesToRead = Math.min(input.peekBufferLength, maxBytes);
                System.arraycopy(input.peekBuffer, 0, writeArray, offset, bytesToRead);
                input.updatePeekBuffer(bytesToRead);
                read = bytesToRead;
            }
            if (read == 0) {
                read = input.readFromDataSource(writeArray, offset, maxBytes, 0, true);
            }
            input.commitBytesRead(read);

            if (read != -1) {
                this.writeOffset += read;
                this.totalBytesWritten += read;
                bytesRead = read;
            } else {
                throw new EOFException();
            }
        } finally {
            release();
        }
        return bytesRead;
    }

    /**
     * Returns how many of forLength bytes fit in writeHead's buffer, attaching a buffer first when
     * the current one is full. writeHead advances only past a node that is in use, so the initial
     * empty node is filled first. The buffer is popped from the end of the pool array, or a new
     * 65536-byte array is made when the pool is empty. A node starting at the filled node's end is
     * then linked after it. Example: writeOffset 65000 and forLength 1000 return 536.
     */
    public final int prepareAllocation(int forLength) {
        if (this.writeOffset == 65536) {
            this.writeOffset = 0;
            WindowNode newWrite = this.writeHead;
            if (newWrite.used) {
                this.writeHead = newWrite.next;
            }

            WindowNode newWrite2 = this.writeHead;
            BufferPool bufferPool = this.allocator;
            ByteArrayHolder holder;
            synchronized (bufferPool) {
                bufferPool.allocated++;
                int poolSize = bufferPool.count;
                if (poolSize > 0) {
                    ByteArrayHolder[] holders = bufferPool.pool;
                    int newSize = poolSize - 1;
                    bufferPool.count = newSize;
                    holder = holders[newSize];
                    holders[newSize] = null;
                } else {
                    holder = new ByteArrayHolder(new byte[65536]);
                }
            }

            WindowNode nextNode = new WindowNode(this.writeHead.end);
            newWrite2.buffer = holder;
            newWrite2.next = nextNode;
            newWrite2.used = true;
        }
        return Math.min(forLength, 65536 - this.writeOffset);
    }

    /**
     * Moves the read position to the last keyframe at or before timeUs and releases the bytes
     * before it. It returns false and changes nothing if the queue is empty, if timeUs is before
     * the first unread sample, if timeUs is past the largest queued time and allowForward is
     * false, or if no keyframe is in range.
     */
    public final boolean seekTo(long timeUs, boolean allowForward) {
        long seekUs;
        SampleMetadataQueue metadata = this.metadataQueue;
        synchronized (metadata) {
            if (!metadata.hasSamples()) {
                seekUs = -1;
            } else {
                long largest = metadata.timesUs[metadata.relativeReadIndex];
                if (timeUs < largest || (timeUs > metadata.largestQueuedTimestampUs && !allowForward)) {
                    seekUs = -1;
                } else {
                    int sampleOffset = -1;
                    int sampleCount = 0;
                    // Walks the ring from the read index while the times stay at or below timeUs,
                    // and keeps the distance to the last sample whose flag bit 1 is set. Example:
                    // times 0, 33, 66 and 100, keyframes at 0 and 66, and timeUs 90 give
                    // sampleOffset 2.
                    for (int i = metadata.relativeReadIndex; i != metadata.relativeWriteIndex
                        && metadata.timesUs[i] <= timeUs; i = (i + 1) % metadata.capacity) {
                        if (1 == (metadata.flags[i] & 1)) {
                            sampleOffset = sampleCount;
                        }
                        sampleCount++;
                    }

                    if (sampleOffset == -1) {
                        seekUs = -1;
                    } else {
                        int scaledBytes = (metadata.relativeReadIndex + sampleOffset) % metadata.capacity;
                        metadata.relativeReadIndex = scaledBytes;
                        metadata.absoluteReadIndex += sampleOffset;
                        metadata.queueSize -= sampleOffset;
                        seekUs = metadata.offsets[scaledBytes];
                    }
                }
            }
        }

        if (seekUs == -1) {
            return false;
        }
        discardUntil(seekUs);
        return true;
    }

    /**
     * Clears all data and timestamps. With resetToEmpty the queue is left idle and writable;
     * otherwise it stays disabled. The stored format is dropped only when the queue was already
     * disabled.
     */
    public final void reset(boolean resetToEmpty) {
        int wasWriterState = this.writerState.getAndSet(resetToEmpty ? 0 : 2);
        clear();
        SampleMetadataQueue metadata = this.metadataQueue;
        metadata.largestDiscardedTimestampUs = Long.MIN_VALUE;
        metadata.largestQueuedTimestampUs = Long.MIN_VALUE;

        if (wasWriterState == 2) {
            this.format = null;
        }
    }
}
