/*
 * Message with one deviceInfo key field plus unknown fields; loading the class registers its
 * default instance with ProtoMessage6.
 */
package app.ads2;

public final class SignalMessage extends ProtoMessage6<SignalMessage, SignalMessageBuilder>
    implements ResponseSource {
  public static final SignalMessage DEFAULT_INSTANCE;

  static {
    SignalMessage defaultInstance = new SignalMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage6.defaultInstances.put(SignalMessage.class, defaultInstance);
  }

  public ByteString unknownFields5;
  public int bitField0;
  public AesSivKey deviceInfo;

  public SignalMessage() {
    unknownFields5 = ByteString.EMPTY;
  }

  public AesSivKey getDeviceInfo() {
    AesSivKey result = deviceInfo;
    // An unset deviceInfo reads as AesSivKey.DEFAULT_INSTANCE instead of null.
    return result == null ? AesSivKey.DEFAULT_INSTANCE : result;
  }

  // Generated message operations, selected by a one-based index.
  @Override
  public final Object dynamicMethod(int method, Object arg1, Object arg2) {
    // Index 1 returns 1, 3 the message info, 4 a new message, 5 a new builder and 6 the default
    // instance; index 2 and any other index return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return
            new MessageInfo(
                DEFAULT_INSTANCE,
                "",
                new Object[] {"", "", ""});
      case 3:
        return new SignalMessage();
      case 4:
        return new SignalMessageBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
