package app.ads2;

/**
 * Builder for AesSivKey; starts from AesSivKey's default instance.
 */
public final class AesSivKeyBuilder extends MessageBuilderBase<AesSivKey, AesSivKeyBuilder> implements ResponseSource {
    public AesSivKeyBuilder() {
        super(AesSivKey.DEFAULT_INSTANCE);
    }
}
