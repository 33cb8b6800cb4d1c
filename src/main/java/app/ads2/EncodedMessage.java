/*
 * Message holding a byte payload and a wire format number, with presence bits in bitField. Its
 * Builder writes fields straight into the instance it wraps, first making that instance mutable if
 * it has already been built. dynamicMethod answers the base class's numbered requests in the same
 * way as the other messages.
 */
package app.ads2;

/** A payload of bytes with its wire format (ReflectiveBridge sends the target's bytes in one, base64). */
public final class EncodedMessage extends ProtoMessage6<EncodedMessage, EncodedMessage.Builder> implements ResponseSource {
    public static final EncodedMessage DEFAULT_INSTANCE = new EncodedMessage();
    /**
     * Bit 1 marks the format as set and bit 2 the payload, so setting both gives 3.
     */
    public int bitField;
    public int format;
    public ByteString payload = ByteString.EMPTY;

    static {
        ProtoMessage6.defaultInstances.put(EncodedMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Each call gives a new builder over the default instance.
     */
    public static Builder create() {
        return new Builder();
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The code is shifted down by one: 1 gives the byte 1, 3 the message info, 4 a new
        // message, 5 a new Builder and 6 the default instance; other codes give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new EncodedMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static final class Builder extends MessageBuilderBase<EncodedMessage, Builder> implements ResponseSource {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setFormat(WireFormat format) {
            if (isBuilt) {
                ensureMutable();
                isBuilt = false;
            }
            // Only the enum's number is stored, so the format is held as an int.
            instance.format = format.number;
            instance.bitField |= 1;
            return this;
        }

        public final Builder setPayload(ByteString payload) {
            if (isBuilt) {
                ensureMutable();
                isBuilt = false;
            }
            // getClass() throws NullPointerException on a null payload before anything is stored
            // or the bit is set.
            payload.getClass();
            instance.payload = payload;
            instance.bitField |= 2;
            return this;
        }
    }
}
