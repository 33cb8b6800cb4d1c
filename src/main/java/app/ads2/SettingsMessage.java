/*
 * Message type whose timeoutMillis starts at 1000, with one default instance created and
 * registered in ProtoMessage6's default map by the static block.
 */
package app.ads2;

public final class SettingsMessage extends ProtoMessage6<SettingsMessage, SettingsBuilder2> implements ResponseSource {
    public static final SettingsMessage DEFAULT_INSTANCE;
    public int bitField;
    public SettingsPayload settings;
    public int timeoutMillis = 1000;

    @Override
    public final Object dynamicMethod(int method,
                                      Object arg1, Object arg2) {
        // The code is shifted down by one, so 1 gives the byte 1, 3 the message info, 4 a new
        // message, 5 a new builder and 6 the default instance; 2 and any other code give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifier.INSTANCE, ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        ProtoMessage6.defaultInstances.put(SettingsMessage.class, settingsMessage);
    }
}
