/*
 * Message holding signal data: a version number, a signal type, several nested info sections and a
 * repeated item list. Presence of optional fields is tracked in bitField. dynamicMethod is a
 * single entry point that returns the field table, a new instance, a builder or the shared default
 * instance depending on its option code. The static block creates the default instance once and
 * puts it in ProtoMessage6.defaultInstances keyed by this class.
 */
package app.ads2;

public final class AdSignalsMessage extends
    ProtoMessage6<AdSignalsMessage, MessageBuilder7> implements
    ResponseSource {
  public static final AdSignalsMessage DEFAULT_INSTANCE;

  static {
    AdSignalsMessage adSignalsMessage = new AdSignalsMessage();
    DEFAULT_INSTANCE = adSignalsMessage;
    ProtoMessage6.defaultInstances.put(AdSignalsMessage.class, adSignalsMessage);
  }

  /**
   * Presence bits for optional fields; setSignalType sets bit value 1 and setAppInfo sets bit
   * value 8.
   */
  public int bitField;
  public int version;
  public int signalType;
  public SessionInfo sessionInfo;
  public TimingInfo timing;
  public ProtoRequest deviceInfo;
  public SdkInfo sdkInfo;
  public AdSettingsMessage appInfo;
  public ProtoMessage12 network;
  public ConfigMessage4 extras;
  public ProtoList<ProtoMessage8> items;
  public ProtoList<UnknownField> unknownFields;

  public AdSignalsMessage() {
    // New messages start at version 1000, and both repeated fields share the empty list constant.
    version = 1000;
    items = (ProtoList<ProtoMessage8>) (ProtoList) ProtoLists.EMPTY;
    unknownFields = (ProtoList<UnknownField>) (ProtoList) ProtoLists.EMPTY;
  }

  /**
   * Stores the format's numeric value rather than the enum itself, then marks the field present.
   */
  public static void setSignalType(AdSignalsMessage message, AdFormat format) {
    message.signalType = format.number;
    message.bitField |= 1;
  }

  public static void setAppInfo(AdSignalsMessage message, AdSettingsMessage value) {
    // getClass() on a null value throws NullPointerException, so a null app info is rejected
    // before anything is set.
    value.getClass();
    message.appInfo = value;
    message.bitField |= 8;
  }

  @Override
  public final Object dynamicMethod(int option, Object obj, Object obj2) {
    // Options are shifted down by one: option 1 returns 1, 3 the field table, 4 a fresh message, 5
    // a builder, 6 the default instance; option 2 and any other value return null.
    switch (option - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] fieldInfo = {"", "", AdFormatValidator.$instance, "",
            NonNullChecker.instance, "", "", "", ProtoMessage8.class,
            "", "", "", "", "", "",
            UnknownField.class};
        return new MessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
      case 3:
        return new AdSignalsMessage();
      case 4:
        return new MessageBuilder7(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
