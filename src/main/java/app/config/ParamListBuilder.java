package app.config;

/** Builder for {@link ParamListProto}. */
public final class ParamListBuilder extends GeneratedBuilder<ParamListProto, ParamListBuilder> implements InstanceFactory {
    public ParamListBuilder() {
        super(ParamListProto.DEFAULT_INSTANCE);
    }

    public ParamListBuilder(BuilderToken token) {
        super(ParamListProto.DEFAULT_INSTANCE);
    }
}
