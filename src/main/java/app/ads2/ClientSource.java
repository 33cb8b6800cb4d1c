/*
 * Fills a LogEventProto's timestamp and detail through chained setters that each return the same
 * builder. A setter that runs after the builder was built first calls ensureMutable and clears
 * isBuilt. Only then does it set the field's presence bit.
 */
package app.ads2;

/** Builder of a {@link LogEventProto}, starting from its default instance. */
public final class ClientSource extends MessageBuilderBase<LogEventProto, ClientSource> implements ResponseSource {
    public ClientSource() {
        super(LogEventProto.defaultInstance);
    }

    public final ClientSource setTimestamp(long timestamp) {
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        LogEventProto event = this.instance;
        event.bitField |= 2;
        event.timestamp = timestamp;
        return this;
    }

    public final ClientSource setDetail(String detail) {
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        LogEventProto event = this.instance;
        // A null detail throws NullPointerException here, before its presence bit is set.
        detail.getClass();
        event.bitField |= 4;
        event.detail = detail;
        return this;
    }
}
