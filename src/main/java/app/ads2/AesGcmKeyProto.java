/*
 * Message type holding an int and a byte string. The static block registers its single default
 * instance with ProtoMessage6, so lookups by class find it.
 */
package app.ads2;

public final class AesGcmKeyProto extends ProtoMessage6<AesGcmKeyProto, AesGcmKeyBuilder> implements ResponseSource {

  public int keySize;
  public ByteString keyValue = ByteString.EMPTY;

  public static final AesGcmKeyProto defaultInstance;

  static {
    defaultInstance = new AesGcmKeyProto();
    ProtoMessage6.defaultInstances.put(AesGcmKeyProto.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(
      int methodToInvoke, Object arg0, Object arg1) {
    // methodToInvoke 1 yields byte 1, 3 message info, 4 a new message, 5 a new builder and 6 the
    // default; 2 and every other value yield null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;

      case 1:
      default:
        return null;
      case 2:
        Object[] arr = new Object[2];
        arr[0] = "";
        arr[1] = "";
        return new MessageInfo(defaultInstance, "", arr);
      case 3:
        return new AesGcmKeyProto();

      case 4:
        return new AesGcmKeyBuilder(null);
      case 5:
        return defaultInstance;
    }
  }
}
