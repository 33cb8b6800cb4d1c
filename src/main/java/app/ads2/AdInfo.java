package app.ads2;

/**
 * The ad-info part of a ClassDeclaration (its sub-message field "adInfo"); its fields are not
 * read or set by the client.
 */
public final class AdInfo extends ProtoMessage6<AdInfo, AdInfo.Builder> implements ResponseSource {
    public static final AdInfo DEFAULT_INSTANCE;

    static {
        AdInfo adInfo = new AdInfo();
        DEFAULT_INSTANCE = adInfo;
        ProtoMessage6.defaultInstances.put(AdInfo.class, adInfo);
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
                return new AdInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /** Builder for AdInfo, starting from its default instance. */
    public static final class Builder extends MessageBuilderBase<AdInfo, Builder> implements ResponseSource {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
