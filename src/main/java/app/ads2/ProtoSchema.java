/*
 * Message type with one shared default instance, put in ProtoMessage6's map of defaults under its
 * class, and fixed answers to numbered requests.
 */
package app.ads2;

/** The schema message that Settings2 carries; nothing reads fields of it. */
public final class ProtoSchema extends ProtoMessage6<ProtoSchema, ProtoSchemaBuilder> implements ResponseSource {
    public static final ProtoSchema DEFAULT_INSTANCE = new ProtoSchema();

    static {
        ProtoMessage6.defaultInstances.put(ProtoSchema.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method 1 gives (byte) 1, 3 an empty MessageInfo, 4 a new message, 5 a new
        // ProtoSchemaBuilder, 6 the default; others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoSchema();
            case 4:
                return new ProtoSchemaBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
