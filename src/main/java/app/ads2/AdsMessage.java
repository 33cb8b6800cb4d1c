/*
 * Generated-style protobuf message with an int field, a PlaybackFlags sub-message and a presence
 * bitmask. Its static block registers the shared default instance so the base class can find it by
 * type.
 */
package app.ads2;

public final class AdsMessage extends ProtoMessage6<AdsMessage, AdsMessageBuilder> implements ResponseSource {
    public static final AdsMessage DEFAULT_INSTANCE = new AdsMessage();
    public int bitField;
    public int field;
    public PlaybackFlags subMessage;
    public ExtraMessage extraMessage;

    static {
        ProtoMessage6.defaultInstances.put(AdsMessage.class, DEFAULT_INSTANCE);
    }

    public static AdsMessageBuilder newBuilder2() {
        return (AdsMessageBuilder) DEFAULT_INSTANCE.newBuilder();
    }

    /**
     * Stores the enum's number rather than the enum itself, and sets presence bit 1.
     */
    public static void setField(AdsMessage adsMessage, CacheMode cacheMode) {
        adsMessage.field = cacheMode.number;
        adsMessage.bitField |= 1;
    }

    public static void setSubMessage(AdsMessage adsMessage, PlaybackFlags playbackFlags) {
        // getClass() throws a NullPointerException on a null argument, so a null sub-message is
        // rejected before any field changes. Presence is tracked in bit 2.
        playbackFlags.getClass();
        adsMessage.subMessage = playbackFlags;
        adsMessage.bitField |= 2;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Tracing i: 1 returns byte 1, 3 returns the schema info, 4 a new message, 5 a new builder
        // and 6 the default instance. Any other value, including 2, returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        } else if (i2 == 2) {
            Object[] objArr = {"", "", ProtoFields.ENUM_TYPE, "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
        } else if (i2 == 3) {
            return new AdsMessage();
        } else if (i2 == 4) {
            return new AdsMessageBuilder(null);
        } else if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
