/*
 * Message class with a single shared default instance that the static block registers by class.
 * dynamicMethod dispatches on an operation number and returns the default instance, a new builder,
 * a new message or a MessageInfo describing the fields.
 */
package app.ads2;

public final class ProtoMessage10
extends ProtoMessage6<ProtoMessage10, MessageBuilder6>
implements ResponseSource {
    public static final ProtoMessage10 DEFAULT_INSTANCE = new ProtoMessage10();
    public int bitField;
    /**
     * Every new instance starts with mode 2.
     */
    public int mode = 2;

    static {
        ProtoMessage6.defaultInstances.put(ProtoMessage10.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int n, Object object, Object object2) {
        // Operations are numbered from 1, so n - 1 picks the case: n = 6 returns the default
        // instance, n = 5 a new builder and n = 4 a new message; numbers outside 1 to 6 return
        // null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder6();
            }
            case 3: {
                return new ProtoMessage10();
            }
            case 2: {
                // For n = 3, a MessageInfo is built over the default instance with a three-entry
                // array ending in FieldVerifier.INSTANCE.
                object = new Object[]{"", "", FieldVerifier.INSTANCE};
                return new MessageInfo(DEFAULT_INSTANCE, "", (Object[])object);
            }
            case 1: {
                return null;
            }
            case 0: {
                // For n = 1, the answer is 1 as a byte.
                return (byte)1;
            }
        }
    }
}
