package app.config;

/** How a schema makes a new, empty message of its type. */
public enum FieldInfos {
    /** Generated messages: their own new-instance method. */
    LITE,
    /** Messages of the full runtime, which this build does not have. */
    FULL;

    public final Object newInstance(Object defaultInstance) {
        if (this == FULL) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
        }
        return ((GeneratedMessage) defaultInstance).dynamicMethod(4, null, null);
    }
}
