/*
 * Holds a default schema and also a full schema, when that class can be loaded reflectively.
 */
package app.ads2;

public final class ExtensionSchemas {
    public static final DescriptorFactory<?> DEFAULT_SCHEMA = new MapEntryAdapter();
    public static final DescriptorFactory<?> FULL_SCHEMA;

    static {
        DescriptorFactory<?> schema;
        try {
            schema = (DescriptorFactory<?>) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception ignored) {
            schema = null;
        }
        FULL_SCHEMA = schema;
    }
}
