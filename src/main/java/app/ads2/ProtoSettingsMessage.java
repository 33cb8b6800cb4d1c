/*
 * Protobuf-style message with a name, a tag, a MessageMetadata version and an int report version.
 * The static block registers DEFAULT_INSTANCE in the shared ProtoMessage6 table, and dynamicMethod
 * returns it and uses it for the schema info.
 */
package app.ads2;

public final class ProtoSettingsMessage extends ProtoMessage6<ProtoSettingsMessage, ReportBuilder> implements ResponseSource {
   public static final ProtoSettingsMessage DEFAULT_INSTANCE;
   public int bitField;
   public String name = "";
   public String tag = "";
   public MessageMetadata version;
   public int reportVersion;

   static {
      ProtoSettingsMessage protoSettingsMessage = new ProtoSettingsMessage();
      DEFAULT_INSTANCE = protoSettingsMessage;
      ProtoMessage6.defaultInstances.put(ProtoSettingsMessage.class, protoSettingsMessage);
   }

   // Dispatches the message runtime's operations by their method code.
   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Codes are 1-based: 1 returns byte 1, 2 and unknown codes return null, 3 schema info, 4 a
      // new message, 5 a builder, 6 the default instance.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", PlatformVerifier.INSTANCE, "", "", ""};
         return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ProtoSettingsMessage();
      case 4:
         return new ReportBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
