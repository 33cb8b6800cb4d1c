/*
 * Defines a message type holding two nested messages, config and settings, whose getters return
 * the shared default instance when the field is unset. A static block builds DEFAULT_INSTANCE and
 * registers it in ProtoMessage6.defaultInstances, and dynamicMethod answers the base class's
 * numbered requests.
 */
package app.ads2;

public final class Config extends ProtoMessage6<Config, ConfigBuilder> implements ResponseSource {
    public static final Config DEFAULT_INSTANCE;
    public ParamsProto config;
    public ProtoMessageB settings;

    static {
        Config config = new Config();
        DEFAULT_INSTANCE = config;
        ProtoMessage6.defaultInstances.put(Config.class, config);
    }

    public Config() {

    }

    public final ParamsProto getConfig() {
        ParamsProto params1 = this.config;
        if(params1 == null) {
            params1 = ParamsProto.DEFAULT_INSTANCE;
        }

        return params1;
    }

    public final ProtoMessageB getSettings() {
        ProtoMessageB settings1 = this.settings;
        if(settings1 == null) {
            settings1 = ProtoMessageB.DEFAULT_INSTANCE;
        }

        return settings1;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj1) {
        // Case 4 builds a fresh message, case 5 a ConfigBuilder, case 6 the shared default, case 1
        // returns the byte 1 and case 3 a MessageInfo over the default; any other number yields
        // null.
        switch(method) {
            case 1: {
                return ((byte)1);
            }
            case 3: {
                Object[] objArr = {"", ""};
                return new MessageInfo(Config.DEFAULT_INSTANCE, "", objArr);
            }
            case 4: {
                return new Config();
            }
            case 5: {
                return new ConfigBuilder();
            }
            case 6: {
                return Config.DEFAULT_INSTANCE;
            }
        }

        return null;
    }
}
