/*
 * State moves through writeAll (0 to 1), close (1 to 2), flush (2 back to 1) and reset (1 to 0),
 * and a call from any other state throws IllegalStateException. The streamIsFinal flag is set by
 * clear and cleared by setPosition or reset. It blocks stream replacement and is what the done and
 * initialized queries return.
 */
package app.ads2;

/**
 * Stands in for the player engine's renderer base: it keeps what the player hands it (index,
 * state, stream, position) and the messages meant for it, but decodes and renders nothing, so it
 * never reports itself ready. State 0 is disabled, 1 enabled, 2 started.
 */
public abstract class RequestSpec implements MessageWriter {
    /**
     * Fixed at construction and returned by size().
     */
    public final int trackType;
    public int index;
    public int state;
    public ServiceBinding stream;
    public ParcelPayload[] formats;
    public long streamOffsetUs;
    public long positionUs;
    public boolean streamIsFinal;

    public RequestSpec(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public final int size() {
        return this.trackType;
    }

    @Override
    public final void setTag(int index) {
        this.index = index;
    }

    @Override
    public final int getCount() {
        return this.state;
    }

    @Override
    public final void writeAll(FieldSink sink, ParcelPayload[] formats, ServiceBinding stream, long positionUs, boolean joining, long offsetUs) throws WrappingException {
        // Only a disabled renderer may be enabled, so a second writeAll without a reset in between
        // throws.
        if (this.state != 0) {
            throw new IllegalStateException();
        }
        this.state = 1;
        writeFields(formats, stream, offsetUs);
        setPosition(positionUs);
    }

    @Override
    public final void writeFields(ParcelPayload[] formats, ServiceBinding stream, long offsetUs) {
        // After clear() marks the stream final, a new stream is refused until setPosition or reset
        // clears the flag.
        if (this.streamIsFinal) {
            throw new IllegalStateException();
        }
        this.formats = formats;
        this.stream = stream;
        this.streamOffsetUs = offsetUs;
    }

    @Override
    public final void close() {
        if (this.state != 1) {
            throw new IllegalStateException();
        }
        this.state = 2;
    }

    @Override
    public final void flush() {
        if (this.state != 2) {
            throw new IllegalStateException();
        }
        this.state = 1;
    }

    @Override
    public final void reset() {
        // A started renderer (state 2) must be flushed back to 1 before reset, e.g. writeAll,
        // close, flush, reset.
        if (this.state != 1) {
            throw new IllegalStateException();
        }
        this.state = 0;
        // Stream and formats are dropped, but streamOffsetUs and positionUs keep their old values.
        this.stream = null;
        this.formats = null;
        this.streamIsFinal = false;
    }

    @Override
    public final ServiceBinding getFieldSet() {
        return this.stream;
    }

    @Override
    public final void setPosition(long positionUs) {
        // A seek reopens the stream for replacement by clearing the final flag.
        this.streamIsFinal = false;
        this.positionUs = positionUs;
    }

    @Override
    public final void setRange(long positionUs, long elapsedRealtimeUs) {
        this.positionUs = positionUs;
    }

    @Override
    public final void checkState() {
    }

    @Override
    public final boolean hasUnknownFields() {
        return this.streamIsFinal;
    }

    @Override
    public final void clear() {
        this.streamIsFinal = true;
    }

    @Override
    public final boolean isInitialized() {
        return this.streamIsFinal;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return this.streamIsFinal;
    }

    /** No capabilities are declared: nothing here decodes. */
    @Override
    public final OwnerSource getOwner() {
        return null;
    }

    /** No renderer here keeps its own clock. */
    @Override
    public final ClockSource getSchema() {
        return null;
    }
}
