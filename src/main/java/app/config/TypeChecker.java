package app.config;

/** The unknown-field handling of generated messages: their {@link UnknownFields}. */
public final class TypeChecker extends TypeHolder<UnknownFields, UnknownFields> {
    /** The unknown fields of message, made mutable (and stored) if they were not. */
    public final UnknownFields getMutable(Object message) {
        GeneratedMessage generated = (GeneratedMessage) message;
        UnknownFields fields = generated.unknownFields;
        if (fields == UnknownFields.EMPTY) {
            fields = UnknownFields.newInstance();
            generated.unknownFields = fields;
        }
        return fields;
    }
}
