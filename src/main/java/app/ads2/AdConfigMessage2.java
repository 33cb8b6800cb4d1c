/*
 * Message type whose field presence is tracked by bits in bitField0; static setters write a field
 * and mark its bit, and dynamicMethod answers the runtime's requests for a schema, new instances,
 * a builder and the shared default.
 */
package app.ads2;

public final class AdConfigMessage2 extends ProtoMessage6<AdConfigMessage2, AdConfigMessage2Builder> implements ResponseSource {
  public static final AdConfigMessage2 DEFAULT_INSTANCE;
  public int bitField0;
  public String label;
  public IntMessage extensionData;
  public int priority;
  public MessageMetadata options;
  public int flags;
  public int timeoutMs;
  public int retryLimit;
  public int maxSize;

  static {
    AdConfigMessage2 defaultInstance = new AdConfigMessage2();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage6.defaultInstances.put(AdConfigMessage2.class, defaultInstance);
  }

  public static void setOptions(AdConfigMessage2 message, MessageMetadata options) {
    // A null options throws NullPointerException before anything is written, so bit 8 is never set
    // with a null value.
    options.getClass();
    message.options = options;
    message.bitField0 |= 8;
  }

  @Override
  public final Object dynamicMethod(int variant, Object dummy0, Object dummy1) {
    // Variants are one-based: 1 returns the initialized flag 1, 3 the schema with its field
    // validators, 4 a new message, 5 a builder, 6 the default; others return null.
    switch (variant - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[12];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        objects[3] = "";
        objects[4] = "";
        objects[5] = "";
        objects[6] = "";
        IntPredicate checker = NonNullChecker.instance;
        objects[7] = checker;
        objects[8] = "";
        objects[9] = checker;
        objects[10] = "";
        objects[11] = checker;
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new AdConfigMessage2();
      case 4:
        return new AdConfigMessage2Builder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  /**
   * Unset messages report 1000 for timeoutMs, retryLimit and maxSize, and a non-null label.
   */
  public AdConfigMessage2() {
    this.label = "";
    this.timeoutMs = 1000;
    this.retryLimit = 1000;
    this.maxSize = 1000;
  }
}
