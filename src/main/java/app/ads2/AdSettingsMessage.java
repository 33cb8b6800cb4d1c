package app.ads2;

public final class AdSettingsMessage
        extends ProtoMessage6<AdSettingsMessage, HybridKeyProto>
        implements ResponseSource {
    public static final AdSettingsMessage DEFAULT_INSTANCE;
    public int bits;
    public String name = "";
    public ProtoList<ProtoMessage8> items = (ProtoList<ProtoMessage8>) (ProtoList) Lists.EMPTY_LIST;
    public int connectTimeoutMs = 1000;
    public int readTimeoutMs = 1000;
    public int writeTimeoutMs = 1000;

    public static void setName(AdSettingsMessage message, String name){
        if(name == null)
            throw new NullPointerException();

        message.bits |= 1;
        message.name = name;
    }

    @Override
    public final Object dynamicMethod(
            int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;

            case 3:
                return new MessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[] {
                                "",
                                "",
                                "",
                                ProtoMessage8.class,
                                "",
                                NonNullChecker.instance,
                                "",
                                NonNullChecker.instance,
                                "",
                                NonNullChecker.instance,
                        });

            case 4:
                return new AdSettingsMessage();

            case 5:
                return new HybridKeyProto(null);

            case 6:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    static {
        DEFAULT_INSTANCE = new AdSettingsMessage();
        defaultInstances.put(AdSettingsMessage.class, DEFAULT_INSTANCE);
    }
}
