package app.config;

/** A tag of a batch of {@link Flags}. Its fields are not described here: what it holds is kept as unknown fields and written back. */
public final class Tag extends GeneratedMessage<Tag, TagBuilder> implements InstanceFactory {
    public static final Tag DEFAULT_INSTANCE;

    static {
        Tag message = new Tag();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.DEFAULT_INSTANCES.put(Tag.class, message);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0: return (byte) 1;
            // no fields described
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "\1\0", new Object[0]);
            case 3: return new Tag();
            case 4: return new TagBuilder();
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
