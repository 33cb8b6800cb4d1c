/*
 * Message type for ad metadata, with field presence tracked in bitField0. Static setters copy a
 * value from a DimensionInfo, SizeInfo or proto into one field and mark that field's bit.
 * dynamicMethod serves the schema, new instances, a builder and the shared default to the runtime,
 * and CONVERTER maps integers to AdMetadataType.
 */
package app.ads2;

public final class AdMetadataMessage extends ProtoMessage6<AdMetadataMessage, AdMetadataMessageBuilder> implements ResponseSource {
  public static final AdMetadataMessage DEFAULT_INSTANCE;
  public int bitField0;
  public EncodedParamsProto placement;
  public int mediaType;
  public long timestamp;
  public int visibility;
  public int totalCount;
  public int count;
  public int orientation;
  public int startOffset;
  public int endOffset;
  public long startTime;
  public long endTime;
  public IntegerValue extras;
  public static final Converter2<Integer, AdMetadataType> CONVERTER;

  static {
    // Runs once on class load: the converter is created, then the default instance is built and
    // registered under this class.
    CONVERTER = new AdMetadataTypeConverter();
    AdMetadataMessage defaultInstance = new AdMetadataMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage6.defaultInstances.put(AdMetadataMessage.class, defaultInstance);
  }

  public static void setStartOffset(AdMetadataMessage message, DimensionInfo value) {
    // Stores value.value and marks startOffset present with bit 0x200.
    message.startOffset = value.value;
    message.bitField0 |= 0x200;
  }

  public static void setEndOffset(AdMetadataMessage message, SizeInfo value) {
    // endOffset comes from a SizeInfo, not a DimensionInfo, and bit 0x400 marks it present.
    message.endOffset = value.value;
    message.bitField0 |= 0x400;
  }

  public static void setPlacement(AdMetadataMessage message, EncodedParamsProto v) {
    // A null placement throws NullPointerException before the field or bit 0x10 is touched.
    v.getClass();
    message.placement = v;
    message.bitField0 |= 0x10;
  }

  public static void setCount(AdMetadataMessage message, DimensionInfo value) {
    // Writes into totalCount, marked by bit 0x80; the count field is left unchanged.
    message.totalCount = value.value;
    message.bitField0 |= 0x80;
  }

  @Override
  public final Object dynamicMethod(int variant, Object dummy0, Object dummy1) {
    // Same one-based variants as the other messages: 1 returns the initialized flag, 3 the schema
    // with its validators, 4 a new message, 5 a builder, 6 the default; others return null.
    switch (variant - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[20];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        objects[3] = NonNullChecker.instance;
        objects[4] = "";
        objects[5] = "";
        objects[6] = "";
        objects[7] = IntPredicateImpl.INSTANCE;
        objects[8] = "";
        objects[9] = "";
        IntPredicate checker = NonNullChecker.instance;
        objects[10] = checker;
        objects[11] = "";
        objects[12] = checker;
        objects[13] = "";
        objects[14] = checker;
        objects[15] = "";
        objects[16] = "";
        objects[17] = checker;
        objects[18] = "";
        objects[19] = ArchVerifier.INSTANCE;
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new AdMetadataMessage();
      case 4:
        return new AdMetadataMessageBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public AdMetadataMessage() {
    // extras starts as the shared empty list rather than null.
    this.extras = IntegerValueList.EMPTY;
  }
}
