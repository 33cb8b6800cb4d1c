/*
 * Message type holding an optional ProtoMessage11 config plus bit-field, version and unknown-field
 * data. When the class loads, a single default instance is registered in the shared
 * defaultInstances map. dynamicMethod returns that default, a fresh message or a fresh builder,
 * depending on the request code.
 */
package app.ads2;

public final class ConfigProto
    extends ProtoMessage6<ConfigProto, AdRequestBuilderProto> implements  ResponseSource {
  public ProtoMessage11 config;
  public int bitField;
  public int version;
  public ByteString unknownFields4 = ByteString.EMPTY;
  /**
   * An unset config reads as ProtoMessage11.defaultInstance rather than null.
   */
  public final ProtoMessage11 getConfig() {
    return config == null ? ProtoMessage11.defaultInstance : config;
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object unusedObject1, Object unusedObject2) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 4:
        return new AdRequestBuilderProto();
      case 2:
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      case 3:
        return new ConfigProto();
      case 5:
        return DEFAULT_INSTANCE;
      default:
          return null;
    }
  }

  static {
    ConfigProto defaultInstance = new ConfigProto();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstances.put(ConfigProto.class, defaultInstance);
  }

  public static final ConfigProto DEFAULT_INSTANCE;
}
