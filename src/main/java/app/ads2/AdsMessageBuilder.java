package app.ads2;

/**
 * Builder for AdsMessage; both constructors start from AdsMessage.DEFAULT_INSTANCE. Each setter
 * copies a built message before changing it, so built messages stay unchanged.
 */
public final class AdsMessageBuilder extends MessageBuilderBase<AdsMessage, AdsMessageBuilder> implements ResponseSource {
    public AdsMessageBuilder() {
        super(AdsMessage.DEFAULT_INSTANCE);
    }

    public AdsMessageBuilder(EmptyMarker3 marker) {
        super(AdsMessage.DEFAULT_INSTANCE);
    }

    public final AdsMessageBuilder setCacheMode(CacheMode cacheMode) {
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        AdsMessage.setField(instance, cacheMode);
        return this;
    }

    public final AdsMessageBuilder setValue(ProtoBuilder3 flags) {
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        AdsMessage.setSubMessage(instance, flags.build());
        return this;
    }
}
