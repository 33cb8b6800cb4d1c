/*
 * Protobuf-style message holding a timeout value that starts at 1000, a presence bit field and two
 * nested configs. Its DEFAULT instance is put into the shared default-instance table when the
 * class loads.
 */
package app.ads2;

public final class ConfigProto3 extends ProtoMessage6<ConfigProto3, DefaultInstanceBuilder> implements ResponseSource {
    public static final ConfigProto3 DEFAULT = new ConfigProto3();
    public IntMessage backoffConfig;
    public int bitField0;
    public ConnectionConfigProto connectionConfig;
    public int timeoutMillis = 1000;

    static {
        ProtoMessage6.defaultInstances.put(ConfigProto3.class, DEFAULT);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The method code is shifted down by one. So code 1 answers the initialization check with
        // 1, 3 returns schema info, 4 a fresh message, 5 a builder and 6 the shared DEFAULT; any
        // other code, including 2, gives null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new MessageInfo(DEFAULT, "", new Object[]{"", "", NonNullChecker.instance, "", ""});
            case 3:
                return new ConfigProto3();
            case 4:
                return new DefaultInstanceBuilder();
            case 5:
                return DEFAULT;
            default:
                return null;
        }
    }
}
