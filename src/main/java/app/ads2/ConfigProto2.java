/*
 * Message type wrapping an optional ProtoStringMessage config and a bit-field, registered in
 * defaultInstances when the class loads. dynamicMethod returns the default, a new message, a
 * builder or message info by request code, and setConfig installs a config directly.
 */
package app.ads2;

public final class ConfigProto2 extends ProtoMessage6<ConfigProto2, AdRequestBuilderProto2> implements ResponseSource {
  public ProtoStringMessage config;
  public int bitField;
  public static final ConfigProto2 DEFAULT_INSTANCE;

  static {
    ConfigProto2 defaultInstance = new ConfigProto2();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstances.put(ConfigProto2.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int i, Object o, Object o2) {
    switch(i-1) {
      case 0:
        return (byte) 1;
      case 4:
        return new AdRequestBuilderProto2();
      case 3:
        return new ConfigProto2();
      case 2:
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  public static void setConfig(ConfigProto2 config2, ProtoStringMessage config) {
    // getClass() throws NullPointerException for a null config, so null is rejected before the
    // field is written.
    config.getClass();
    config2.config = config;
  }
}
