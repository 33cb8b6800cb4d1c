/*
 * Protobuf-style message with one int version field; dynamicMethod answers the message framework's
 * operation requests, and one default instance is created and registered when the class loads.
 */
package app.ads2;

public final class AdConfigMessage extends ProtoMessage6<AdConfigMessage, AdConfigBuilder> implements ResponseSource {
    public static final AdConfigMessage DEFAULT_INSTANCE;
    public int version;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The code is shifted down by one before the switch, so code 4 reaches case 3 and returns
        // a new message, code 5 a new builder, code 6 the shared default; code 2 and unknown codes
        // return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {""};
                AdConfigMessage adConfigMessage = DEFAULT_INSTANCE;
                return new MessageInfo(adConfigMessage, "", objArr);
            case 3:
                return new AdConfigMessage();
            case 4:
                return new AdConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        AdConfigMessage adConfigMessage = new AdConfigMessage();
        DEFAULT_INSTANCE = adConfigMessage;
        ProtoMessage6.defaultInstances.put(AdConfigMessage.class, adConfigMessage);
    }
}
