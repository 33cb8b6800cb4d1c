/*
 * Holds an empty extension schema built directly and a full schema loaded by reflection.
 */
package app.config;

public final class ExtensionSchemaLoader {
    public static final ExtensionSchemaBase<?> EMPTY_SCHEMA = new FieldAccessor();
    public static final ExtensionSchemaBase<?> FULL_SCHEMA;

    static {
        ExtensionSchemaBase<?> schema = null;
        // Any exception is swallowed, so FULL_SCHEMA stays null when the class cannot be loaded or
        // instantiated.
        try {
            schema = (ExtensionSchemaBase<?>) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
        }
        FULL_SCHEMA = schema;
    }
}
