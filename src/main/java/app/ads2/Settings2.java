/*
 * Protobuf-style message for settings, with cacheSize starting at 1000. A shared default instance
 * is registered in ProtoMessage6.defaultInstances when the class loads. dynamicMethod answers the
 * runtime's requests.
 */
package app.ads2;

public final class Settings2 extends ProtoMessage6<Settings2, DefaultSettings> implements ResponseSource {
    public static final Settings2 DEFAULT_INSTANCE = new Settings2();
    public int bitField;
    public ProtoSchema schema;
    public int minVersion;
    public int maxVersion;
    public int count;
    public int cacheSize = 1000;

    static {
        ProtoMessage6.defaultInstances.put(Settings2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // The request code is shifted by one: 1 gives the initialized byte 1, 3 the schema info, 4
        // a new message, 5 a builder, and 6 the default instance. 2 and unknown codes give null.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", NonNullChecker.instance, "", "", "", ""});
            case 3:
                return new Settings2();
            case 4:
                return new DefaultSettings();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
