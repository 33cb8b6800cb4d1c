/*
 * Holds an ad configuration message with a version, a request sub-message and a settings
 * sub-message. The static setters store a sub-message only after a null check. The getters return
 * the shared default instance for any sub-message that is unset. dynamicMethod serves the message
 * runtime, and the static block registers the default instance.
 */
package app.ads2;

public final class AdConfig3 extends ProtoMessage6<AdConfig3, AdConfig3Builder> implements ResponseSource {
    public static final AdConfig3 DEFAULT_INSTANCE = new AdConfig3();
    
    public int bitField;

    public int version;
    
    public ConfigProto request;
    
    public AdConfigProto2 settings;

    public static void setSettings(AdConfig3 config2, AdConfigProto2 config2Proto) {
        // Calling getClass() on null throws NullPointerException, so a null sub-message is never
        // stored.
        config2Proto.getClass();
        config2.settings = config2Proto;
    }

    public static void setRequest(AdConfig3 config2, ConfigProto configProto) {
        configProto.getClass();
        config2.request = configProto;
    }

    public final AdConfigProto2 getSettings() {
        AdConfigProto2 configProto2 = this.settings;
        // An unset field reads as the shared default instance, so callers never receive null.
        return configProto2 == null ? AdConfigProto2.DEFAULT_INSTANCE : configProto2;
    }

    public final ConfigProto getRequest() {
        ConfigProto configProto = this.request;
        return configProto == null ? ConfigProto.DEFAULT_INSTANCE : configProto;
    }

    // Answers the message runtime's requests, selected by the operation number.
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The operation number is shifted down by one. Operation 1 gives the initialization byte
        // 1, 3 the message layout, 4 a new instance, 5 a new builder and 6 the default instance.
        // Every other number, including 2, returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {
                    "",
                    "",
                    ""
            };
            AdConfig3 config2 = DEFAULT_INSTANCE;
            return new MessageInfo(config2, "", objArr);
        } else if (i2 == 3) {
            return new AdConfig3();
        } else {
            if (i2 == 4) {
                return new AdConfig3Builder(null);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        // Puts the default instance into the shared defaultInstances map under this class as soon
        // as the class loads.
        ProtoMessage6.defaultInstances.put(AdConfig3.class, DEFAULT_INSTANCE);
    }
}
