/*
 * Holds a message with consent info, flags, a list of Item entries and a nested IntMessage, and
 * answers its framework through dynamicMethod. A shared default instance is registered when the
 * class loads, and the same dispatch hands out new instances, builders and schema data.
 */
package app.ads2;

public final class ConfigMessage4 extends ProtoMessage6<ConfigMessage4, ConfigMessage4Builder> implements ResponseSource {
    public static final ConfigMessage4 DEFAULT_INSTANCE = new ConfigMessage4();
    public int bitField;
    public ConsentInfo consentInfo;
    public int flags;
    public ProtoList<Item> items;
    public IntMessage settings;

    static {
        ProtoMessage6.defaultInstances.put(ConfigMessage4.class, DEFAULT_INSTANCE);
    }

    public ConfigMessage4() {
        super();
        // Starts items on the shared empty list so a new message has a non-null, empty list.
        this.items = (ProtoList<Item>) (ProtoList) ProtoLists.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object arg2) {
        // Codes are shifted down by one: code 4 lands in case 3 and returns a fresh message, while
        // code 2 has no case and returns null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfo(ConfigMessage4.DEFAULT_INSTANCE, "", new Object[]{"", "", "", Item.class, "", ConfigFieldVerifier.INSTANCE, ""});
            }
            case 3: {
                return new ConfigMessage4();
            }
            case 4: {
                return new ConfigMessage4Builder();
            }
            case 5: {
                return ConfigMessage4.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
