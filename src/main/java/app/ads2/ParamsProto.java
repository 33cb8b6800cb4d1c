/*
 * Lite message with two fields whose single dynamicMethod answers numbered requests from
 * ProtoMessage6: the initialized flag, schema info, a new message, a new builder and the default
 * instance. The static block registers the default instance in ProtoMessage6.defaultInstances when
 * the class loads.
 */
package app.ads2;

public final class ParamsProto extends ProtoMessage6<ParamsProto, MessageBuilderAlpha> implements ResponseSource {
    public static final ParamsProto DEFAULT_INSTANCE;
    public ModeEnum params;
    public int version;

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Numbers are shifted down by one: method 1 returns the flag 1, method 3 the MessageInfo,
        // method 4 a new ParamsProto, method 5 a builder and method 6 the default; method 2 and
        // any other value return null.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ParamsProto();
            case 4:
                return new MessageBuilderAlpha();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned before registration, so case 5 and the shared map hold the
        // same object.
        ParamsProto instance = new ParamsProto();
        DEFAULT_INSTANCE = instance;
        ProtoMessage6.defaultInstances.put(ParamsProto.class, instance);
    }
}
