/*
 * A protobuf-style message with no fields: dynamicMethod answers the runtime's numbered requests,
 * and the class registers its default instance by class when it is loaded.
 */
package app.ads2;

/** The mode message of ParamsProto's params field. */
public final class ModeEnum extends ProtoMessage6<ModeEnum, OptionsBuilder> implements ResponseSource {
    public static final ModeEnum DEFAULT_INSTANCE = new ModeEnum();

    static {
        ProtoMessage6.defaultInstances.put(ModeEnum.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one, so method 4 lands on case 3 and returns a new empty
        // ModeEnum; code 2 and unknown codes fall through to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ModeEnum();
            case 4:
                return new OptionsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
