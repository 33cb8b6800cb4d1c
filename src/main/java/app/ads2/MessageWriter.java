/*
 * Declares a message writer that places payloads and fields into a sink and reports its own state;
 * it fixes signatures only, not an order of calls.
 */
package app.ads2;

import java.io.IOException;

public interface MessageWriter {
    /**
     * Seven methods declare WrappingException and only flush declares IOException, so callers must
     * handle both failure types.
     */
    void writeAll(FieldSink sink, ParcelPayload[] payloads, ServiceBinding binding, long position, boolean enabled, long offset)
            throws WrappingException;

    void setPosition(long position) throws WrappingException;

    void setTag(int tag);

    void writeField(int field, Object value) throws WrappingException;

    void writeFields(ParcelPayload[] payloads, ServiceBinding binding, long offset) throws WrappingException;

    void setRange(long start, long end) throws WrappingException;

    ServiceBinding getFieldSet();

    void close() throws WrappingException;

    void checkState() throws WrappingException;

    boolean hasUnknownFields();

    int getCount();

    boolean isReady();

    OwnerSource getOwner();

    boolean isDone();

    void clear();

    boolean isInitialized();

    void reset();

    void flush() throws IOException;

    ClockSource getSchema();

    int size();
}
