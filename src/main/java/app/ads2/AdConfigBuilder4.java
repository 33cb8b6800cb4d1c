package app.ads2;

/**
 * Builder for AdConfig; starts from AdConfig's default instance (AdConfigBuilder2 builds ConfigMessage5).
 */
public final class AdConfigBuilder4 extends MessageBuilderBase<AdConfig, AdConfigBuilder4> implements ResponseSource {
    public AdConfigBuilder4() {
        super(AdConfig.DEFAULT_INSTANCE);
    }
}
