package app.config;

/**
 * A property filter of an {@link AudienceDefinition}: value_ is the filter's id (presence bit 1, so
 * hasExtension() tells whether the id is set), name_ the property name (bit 2), extension_ the
 * string filter (bit 4), flagC_ whether it is session scoped (bit 0x20).
 */
public final class ConfigMessage extends GeneratedMessage<ConfigMessage, RequestBuilder> implements InstanceFactory {
  public static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
  public int bitField0_;
  public boolean flagA_;
  public boolean flagB_;
  public boolean flagC_;
  public String name_ = "";

  public String getName() {
    return name_;
  }

  public int value_;

  public int getValue() {
    return value_;
  }

  public FilterValue extension_;

  public boolean hasExtension() {
    return ((bitField0_ & 1) != 0);
  }

  static {
    GeneratedMessage.DEFAULT_INSTANCES.put(ConfigMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method, Object input, Object extra) {
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new RequestBuilder();
        }
        return new ConfigMessage();
      }
      // field numbers: value_ = 1, name_ = 2, extension_ = 3, flagA_ = 4, flagB_ = 5, flagC_ = 6
      Object[] objects = new Object[] {"bitField0_", "value_", "name_", "extension_", "flagA_", "flagB_", "flagC_"};
      return new RawMessageInfo(DEFAULT_INSTANCE, "\1\6\0\1\1\6\6\0\0\0\1\u1004\0\2\u1008\1\3\u1009\2\4\u1007\3\5\u1007\4\6\u1007\5", objects);
    }
    return (byte) 1;
  }


  public static RequestBuilder newBuilder() {
    return (RequestBuilder) DEFAULT_INSTANCE.newBuilderForType();
  }
}
