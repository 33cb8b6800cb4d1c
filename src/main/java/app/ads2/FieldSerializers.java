package app.ads2;

/**
 * The unknown-field serializers that message schemas are built with, and the check that a class is
 * a message. This client carries only the lite runtime: its messages are ProtoMessage6, and the full
 * runtime's serializers (legacy, default) are absent, as ExtensionSchemas.FULL_SCHEMA is.
 */
public final class FieldSerializers {
    public static final FieldSerializer newSerializer = new UnknownFieldsSerializer();
    public static final FieldSerializer legacySerializer = null;
    public static final FieldSerializer defaultSerializer = null;

    public static void checkMessageType(Class<?> messageType) {
        if (!ProtoMessage6.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Message classes must extend GeneratedMessageLite");
        }
    }
}
