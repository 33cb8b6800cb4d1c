/*
 * Protobuf-style message with three int fields. Its dynamicMethod answers the base class's generic
 * requests. Its single default instance is created and registered when the class loads.
 */
package app.ads2;

public final class ConfigMessage3 extends ProtoMessage6<ConfigMessage3, MessageBuilder2> implements ResponseSource {
   public static final ConfigMessage3 DEFAULT_INSTANCE;
   public int bitField;
   public int retryCount;
   public int timeoutMs;


   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Dispatches on method minus one: 0 gives byte 1, 2 message info, 3 a new message, 4 a
      // builder, 5 the default; anything else gives null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         arg0 = new Object[]{"", "", ""};
         ConfigMessage3 object = DEFAULT_INSTANCE;
         return new MessageInfo(object, "", (Object[])arg0);
      case 3:
         return new ConfigMessage3();
      case 4:
         return new MessageBuilder2();
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   static {
      ConfigMessage3 object = new ConfigMessage3();
      DEFAULT_INSTANCE = object;
      // Registering under the class lets the base class look up the default instance by type.
      defaultInstances.put(ConfigMessage3.class, object);
   }
}
