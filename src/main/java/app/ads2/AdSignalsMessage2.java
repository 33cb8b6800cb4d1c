/*
 * Protobuf-style message holding a list of AdMetadataMessage entries, status and flag ints, start
 * and end times, and two URL strings. A static block creates the default instance and registers it
 * in the shared ProtoMessage6 table keyed by class, and dynamicMethod hands that instance, fresh
 * messages, builders and schema info to the runtime.
 */
package app.ads2;

public final class AdSignalsMessage2 extends ProtoMessage6<AdSignalsMessage2, ConfigBuilder6> implements ResponseSource {
   public static final AdSignalsMessage2 DEFAULT_INSTANCE;
   public int bitField;
   public ProtoList<AdMetadataMessage> entries;
   public int status;
   public int flags;
   public long startTime;
   public long endTime;
   public String importUrl;
   public String nativeUrl;

   static {
      AdSignalsMessage2 instance = new AdSignalsMessage2();
      DEFAULT_INSTANCE = instance;
      ProtoMessage6.defaultInstances.put(AdSignalsMessage2.class, instance);
   }

   public AdSignalsMessage2() {
      // A fresh message starts with the shared empty list and empty strings rather than nulls.
      ProtoList emptyList = ProtoLists.EMPTY_LIST;
      this.entries = emptyList;
      this.importUrl = "";
      this.nativeUrl = "";
   }

   public static void setImportUrl(AdSignalsMessage2 message, String importUrl) {
      // getClass() throws NullPointerException on null, so a null URL is rejected before bit 8 is
      // set; setNativeUrl does the same with bit 0x10.
      importUrl.getClass();
      message.bitField |= 8;
      message.importUrl = importUrl;
   }

   public static void setNativeUrl(AdSignalsMessage2 message, String nativeUrl) {
      nativeUrl.getClass();
      message.bitField |= 0x10;
      message.nativeUrl = nativeUrl;
   }

   // Dispatches the message runtime's operations by their method code.
   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", AdMetadataMessage.class, "", "", "", "", "", ""};
         return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new AdSignalsMessage2();
      case 4:
         return new ConfigBuilder6(null);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
