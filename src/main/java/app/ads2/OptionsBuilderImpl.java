package app.ads2;

/**
 * Builder for {@link ProtoOptions}; both constructors start from ProtoOptions.DEFAULT_INSTANCE.
 */
public final class OptionsBuilderImpl extends MessageBuilderBase<ProtoOptions, OptionsBuilderImpl> implements ResponseSource {
    public OptionsBuilderImpl() {
        super(ProtoOptions.DEFAULT_INSTANCE);
    }

    public OptionsBuilderImpl(Object unused) {
        super(ProtoOptions.DEFAULT_INSTANCE);
    }
}
