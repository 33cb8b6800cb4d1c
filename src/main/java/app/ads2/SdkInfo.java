package app.ads2;

/**
 * The SDK part of an AdSignalsMessage (its sub-message field "sdkInfo"); its fields are not
 * read or set by the client.
 */
public final class SdkInfo extends ProtoMessage6<SdkInfo, SdkInfo.Builder> implements ResponseSource {
    public static final SdkInfo DEFAULT_INSTANCE;

    static {
        SdkInfo sdkInfo = new SdkInfo();
        DEFAULT_INSTANCE = sdkInfo;
        ProtoMessage6.defaultInstances.put(SdkInfo.class, sdkInfo);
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
                return new SdkInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /** Builder for SdkInfo, starting from its default instance. */
    public static final class Builder extends MessageBuilderBase<SdkInfo, Builder> implements ResponseSource {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
