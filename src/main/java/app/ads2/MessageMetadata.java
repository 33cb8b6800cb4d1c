/*
 * Protocol message type with an int bit field and three int fields, served through dynamicMethod.
 * The base class asks for operations by index and gets back the initialized flag, the message
 * info, a new instance, a builder or the shared default.
 */
package app.ads2;

/**
 * Message with four int fields.
 */
public final class MessageMetadata extends
    ProtoMessage6<MessageMetadata, FlagsBuilder>
    implements ResponseSource {
  public int bitField0;
  public int version;

  public int minValue;

  public int maxValue;

  // Dispatches the generated message operations by their index.
  @Override
  public final Object dynamicMethod(
      int method,
      Object arg0,
      Object arg1) {
    // Indices are shifted down by one, so method 1 reaches case 0 and method 3 reaches case 2; any
    // index not listed returns null.
    switch (method - 1) {
      case 0: {
        return ((byte) 1);
      }
      case 2: {
        Object[] objects = new Object[] {
          "",
          "",
          "",
          "",
        };
        java.lang.String info =
            "";
        return new MessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new MessageMetadata();
      }
      case 4: {
        return new FlagsBuilder(null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default: {
        return null;
      }
    }
  }

  public static final MessageMetadata DEFAULT_INSTANCE;
  static {
    MessageMetadata msg = new MessageMetadata();
    DEFAULT_INSTANCE = msg;
    // The default instance is registered in the base class's map during class initialization, so
    // it can be looked up by class.
    defaultInstances.put(MessageMetadata.class, msg);
  }

}
