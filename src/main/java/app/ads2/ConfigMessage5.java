/*
 * A generated protocol buffer message with four optional parts and a timeout that defaults to 1000
 * ms. The runtime reaches it through dynamicMethod, which dispatches on an operation number. Its
 * default instance is registered in the shared defaultInstances map when the class loads.
 */
package app.ads2;

/**
 * Generated protocol buffer message.
 */
public final class ConfigMessage5 extends ProtoMessage6<ConfigMessage5, AdConfigBuilder2>
    implements ResponseSource {
  public static final ConfigMessage5 DEFAULT_INSTANCE = new ConfigMessage5();
  public int bitField0;

  public MessageMetadata header;
  public IntMessage options;
  public int timeoutMillis = 1000;
  public ExtraParams extras;

  static {
    // Registers the default instance by class when the class is first loaded. Lookups keyed on
    // ConfigMessage5.class rely on this.
    ProtoMessage6.defaultInstances.put(ConfigMessage5.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // The operation number is shifted down by one. For example, method 4 becomes case 3 and
    // returns a fresh message, while method 6 becomes case 5 and returns the shared default.
    // Method 2 and any unknown number fall to the default branch and get null.
    switch (method - 1) {
      case 0: {
          return (byte) 1;
        }
      case 2: {
          Object[] objects = new Object[] {
              "",
              "",
              "",
              ConfigEnumVerifier.INSTANCE,
              "",
              "",
              };
          return new MessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3: {
          return new ConfigMessage5();
        }
      case 4: {
          return new AdConfigBuilder2();
        }
      case 5: {
          return DEFAULT_INSTANCE;
        }
      default: {
          return null;
        }
    }
  }
}
