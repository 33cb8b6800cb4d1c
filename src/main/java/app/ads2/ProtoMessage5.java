/*
 * Message type whose static initializer creates and registers its default instance. dynamicMethod
 * answers numbered requests with an initialization flag, schema info, a new message, a new builder
 * or the default.
 */
package app.ads2;

public final class ProtoMessage5 extends ProtoMessage6<ProtoMessage5, ProtoMessage5Builder> implements ResponseSource {

  public static final ProtoMessage5 DEFAULT_INSTANCE;
  public int bitField0;
  public int retryCount;
  public boolean enabled;

  static {
    ProtoMessage5 message=new ProtoMessage5();
    DEFAULT_INSTANCE= message;

    // Registering the instance lets the shared map look up the default by class.
    ProtoMessage6.defaultInstances.put(ProtoMessage5.class, message);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object firstArg, Object secondArg) {
    Object[] added;
    // Subtracting one maps codes 1 through 6 to cases 0 through 5. Any other code falls through
    // and returns null.
    switch(methodToInvoke - 1) {
      case 0: {
        return (byte)1;
      }
      case 1: {
        return null;
      }
      case 2: {
        added = new Object[]{"", "", ""};
        return new MessageInfo(ProtoMessage5.DEFAULT_INSTANCE, "", added);
      }
      case 3: {
        return new ProtoMessage5();
      }
      case 4: {
        return new ProtoMessage5Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }
    return null;
  }
}
