/*
 * Message type whose dynamicMethod answers numbered runtime requests for its initialized state,
 * schema info, new instances, builders and shared default instance.
 */
package app.ads2;

public final class ProtoMessage8
    extends ProtoMessage6<ProtoMessage8, MessageBuilder4>
    implements ResponseSource
{
    public static final ProtoMessage8 DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ProtoMessage8();
        // Registers the default instance in the shared per-class map when the class is loaded.
        ProtoMessage6.defaultInstances.put(ProtoMessage8.class, DEFAULT_INSTANCE);
    }

    public int bitField;
    public int versionNumber;
    public ConfigOptions configOptions;


    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        // The argument is shifted down by one. Method 1 yields the initialized byte, 3 the schema,
        // 4 a new message, 5 a builder and 6 the default instance. Method 2 and any other value
        // give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2: {
                Object[] objects = new Object[] {
                    "",
                    "",
                    IntPredicateImpl.INSTANCE,
                    ""
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }

            case 3:
                return new ProtoMessage8();

            case 4:
                return new MessageBuilder4();

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }
}
