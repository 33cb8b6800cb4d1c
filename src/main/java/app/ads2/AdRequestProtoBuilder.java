/*
 * Fills in an AdRequestProto one optional field at a time. Each setter prepares the instance if a
 * message was already built, then marks the field present, stores the value and returns the
 * builder so calls can be chained.
 */
package app.ads2;

/**
 * Builds AdRequestProto; presence bits are 1 for host, 2 for path (set through AdRequestProto),
 * 4 for retryCount, 8 for flags, 16 for timeoutMs.
 */
public final class AdRequestProtoBuilder
        extends MessageBuilderBase<AdRequestProto, AdRequestProtoBuilder>
        implements ResponseSource {

    public AdRequestProtoBuilder() {
        super(AdRequestProto.DEFAULT_INSTANCE);
    }

    public final AdRequestProtoBuilder setRetryCount(long value) {
        // After a build, ensureMutable runs before the write and isBuilt is cleared, so in a chain
        // of setters only the first one calls it.
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        AdRequestProto instance = this.instance;
        // The OR keeps any bits already set: if only flags (8) was present, this leaves 8 | 4 =
        // 12.
        instance.bitField |= 4;
        instance.retryCount = value;
        return this;
    }

    public final AdRequestProtoBuilder setFlags(long value) {
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        AdRequestProto instance = this.instance;
        instance.bitField |= 8;
        instance.flags = value;
        return this;
    }

    public final AdRequestProtoBuilder setTimeoutMs(long value) {
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        AdRequestProto instance = this.instance;
        instance.bitField |= 16;
        instance.timeoutMs = value;
        return this;
    }
}
