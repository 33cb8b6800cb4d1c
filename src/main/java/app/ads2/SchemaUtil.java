package app.ads2;

/** Helpers that message schemas share. */
public final class SchemaUtil {
    private SchemaUtil() {
    }

    /**
     * Gives first the unknown fields of both messages, first's before second's, in a new set made
     * by the schema (the sets the messages hold may be frozen).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void mergeMessages(FieldSerializer schema, Object first, Object second) {
        UnknownFieldSet merged = (UnknownFieldSet) schema.newBuilder();
        addAll(merged, ((ProtoMessage6) first).unknownFields);
        addAll(merged, ((ProtoMessage6) second).unknownFields);
        schema.setBuilder(first, merged);
    }

    private static void addAll(UnknownFieldSet target, UnknownFieldSet source) {
        for (int i = 0; i < source.count; i++) {
            target.addField(source.tags[i], source.objects[i]);
        }
    }
}
