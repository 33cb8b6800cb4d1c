package app.ads2;

/**
 * The timing part of an AdSignalsMessage (its sub-message field "timing"); its fields are not
 * read or set by the client.
 */
public final class TimingInfo extends ProtoMessage6<TimingInfo, TimingInfo.Builder> implements ResponseSource {
    public static final TimingInfo DEFAULT_INSTANCE;

    static {
        TimingInfo timingInfo = new TimingInfo();
        DEFAULT_INSTANCE = timingInfo;
        ProtoMessage6.defaultInstances.put(TimingInfo.class, timingInfo);
    }

    public int bitField;

    @Override
    public final Object dynamicMethod(int option, Object obj, Object obj2) {
        switch (option - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField"});
            case 3:
                return new TimingInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /** Builder for TimingInfo, starting from its default instance. */
    public static final class Builder extends MessageBuilderBase<TimingInfo, Builder> implements ResponseSource {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
