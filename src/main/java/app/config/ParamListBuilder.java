package app.config;

/** Builder for {@link ParamListProto}. */
public final class ParamListBuilder extends GeneratedBuilder<ParamListProto, ParamListBuilder> implements InstanceFactory {
    public ParamListBuilder() {
        super(ParamListProto.DEFAULT_INSTANCE);
    }

    public ParamListBuilder(BuilderToken token) {
        super(ParamListProto.DEFAULT_INSTANCE);
    }

    /** Appends the words of the filters' value bits. */
    public final ParamListBuilder addValueBits(Iterable<Long> words) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        if (!instance.ids.isMutable()) {
            instance.ids = GeneratedMessage.growRawList(instance.ids);
        }
        ListUtil.addAll(words, instance.ids);
        return this;
    }

    /** Appends the words of the bits that tell which filters have a value. */
    public final ParamListBuilder addPresenceBits(Iterable<Long> words) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        if (!instance.stamps.isMutable()) {
            instance.stamps = GeneratedMessage.growRawList(instance.stamps);
        }
        ListUtil.addAll(words, instance.stamps);
        return this;
    }
}
