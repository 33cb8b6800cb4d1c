package app.ads2;

/**
 * Builder for AdConfig; starts from AdConfig's default instance.
 */
public final class AdConfigBuilder2 extends MessageBuilderBase<AdConfig, AdConfigBuilder2> implements ResponseSource {
    public AdConfigBuilder2() {
        super(AdConfig.DEFAULT_INSTANCE);
    }
}
