/*
 * Message with one optional config field: setConfig stores it and sets bit 1 of bitField0, and
 * dynamicMethod returns instances, builders or the default by number.
 */
package app.ads2;

/** A report that carries one creative (ConfigMessage), e.g. the ad's screenshot. */
public final class ReportMessage extends ProtoMessage6<ReportMessage, ReportMessageBuilder> implements ResponseSource {
    public static final ReportMessage DEFAULT_INSTANCE = new ReportMessage();
    public int bitField0;
    public ConfigMessage config;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order, so the registry gets a non-null instance.
        ProtoMessage6.defaultInstances.put(ReportMessage.class, DEFAULT_INSTANCE);
    }

    public static void setConfig(ReportMessage message, ConfigMessage config) {
        // Throws NullPointerException on a null config before either field changes.
        config.getClass();
        message.config = config;
        message.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ReportMessage();
            case 4:
                return new ReportMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
