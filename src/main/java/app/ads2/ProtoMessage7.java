/*
 * A message type with a bit field and a topic name. Its generated-style dispatch method returns a
 * default instance, a new instance, a builder or message info, chosen by an integer selector.
 */
package app.ads2;

public final class ProtoMessage7 extends ProtoMessage6<ProtoMessage7, ProtoBuilder6>
    implements ResponseSource {
  public static final ProtoMessage7 DEFAULT_INSTANCE;
  public int bitField;
  public String topicName = "";

  static {
    // The default instance is registered under this class in the shared map when the class is
    // loaded.
    ProtoMessage7 defaultInstance = new ProtoMessage7();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage6.defaultInstances.put(ProtoMessage7.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
    // The selector is shifted down by one. Selector 1 yields byte 1, 3 yields the message info, 4
    // a new message, 5 a new builder and 6 the default instance. Selector 2 and any other value
    // yield null.
    int arg = methodToInvoke - 1;
    if (arg != 0) {
      if (arg != 2) {
        if (arg != 3) {
          if (arg != 4) {
            if (arg != 5) {
              return null;
            } else {
              return DEFAULT_INSTANCE;
            }
          } else {
            return new ProtoBuilder6(null);
          }
        } else {
          return new ProtoMessage7();
        }
      } else {
        Object[] objects = {"", ""};
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      }
    } else {
      return (byte) 1;
    }
  }
}
