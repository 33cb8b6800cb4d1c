/*
 * A protobuf message with no fields; its one default instance is registered for the class when the
 * class loads.
 */
package app.ads2;

public final class SettingsProto extends ProtoMessage6<SettingsProto, SettingsBuilder3> implements ResponseSource {
    public static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();

    static {
        ProtoMessage6.defaultInstances.put(SettingsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Options are numbered from 1, so option 1 lands on case 0 and option 3 on case 2; option
        // 2 and any option past 6 fall to default and return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsBuilder3();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
