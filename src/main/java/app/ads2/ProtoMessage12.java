/*
 * Lite protobuf-style message whose runtime behaviour is served by dynamicMethod, switched on an
 * operation code. A static block registers the shared default instance at class load, so lookups
 * by class in ProtoMessage6.defaultInstances can find it.
 */
package app.ads2;

public final class ProtoMessage12 extends ProtoMessage6<ProtoMessage12, FlagsBuilder2> implements ResponseSource {
    public static final ProtoMessage12 DEFAULT_INSTANCE = new ProtoMessage12();
    public int flags;
    public int level;
    public IntMessage payload;

    @Override
    public final Object dynamicMethod(int op, Object arg1, Object arg2) {
        // op is shifted by one. For example, op 1 returns byte 1, op 4 a fresh message, op 5 a new
        // FlagsBuilder2 and op 6 the shared default. Op 2 and unknown ops return null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"", "", NonNullChecker.instance, ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ProtoMessage12();
            case 4:
                return new FlagsBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessage6.defaultInstances.put(ProtoMessage12.class, DEFAULT_INSTANCE);
    }
}
