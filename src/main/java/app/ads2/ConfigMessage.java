/*
 * Protobuf-style message with version, name and source fields, where bitField0 records which
 * fields have been set. The static initializer builds one default instance and registers it in the
 * shared defaultInstances map. dynamicMethod dispatches on a method code to return the initialized
 * flag, schema info, a new message, a new builder or that default instance.
 */
package app.ads2;

public final class ConfigMessage extends ProtoMessage6<ConfigMessage, ConfigMessageBuilder> implements ResponseSource {
   public static final ConfigMessage DEFAULT_INSTANCE;
   public int bitField0;
   public int version;
   public String name = "";
   public ByteString source;

   @Override
   public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
      // Shifts the 1-based code to 0-based: code 1 becomes case 0 and returns 1, code 2 becomes
      // case 1 and returns null, and unknown codes also return null.
      int method = methodToInvoke - 1;
      switch (method) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", ValueValidator.INSTANCE, "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ConfigMessage();
         case 4:
            return new ConfigMessageBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   /**
    * Sets bit value 1 of bitField0 to mark version as present, and stores the type's numeric
    * value.
    */
   public static void setVersion(ConfigMessage message, CreativeType type) {
      int value = type.value;
      message.bitField0 |= 1;
      message.version = value;
   }

   public static void setSource(ConfigMessage message, ByteString source) {
      // getClass() throws NullPointerException on a null source before bit value 4 is set or any
      // other state changes.
      source.getClass();
      message.bitField0 |= 4;
      message.source = source;
   }

   static {
      ConfigMessage instance = new ConfigMessage();
      DEFAULT_INSTANCE = instance;
      ProtoMessage6.defaultInstances.put(ConfigMessage.class, instance);
   }

   public ConfigMessage() {
      // A new message starts with an empty source rather than null.
      ByteString empty = ByteString.EMPTY;
      this.source = empty;
   }
}
