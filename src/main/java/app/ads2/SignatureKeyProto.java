package app.ads2;

public final class SignatureKeyProto extends ProtoMessage6<SignatureKeyProto, SignatureKeyBuilder> implements ResponseSource {

  public ByteString keyValue = ByteString.EMPTY;
  public int version;

  public static final SignatureKeyProto defaultInstance;

  static {
    defaultInstance = new SignatureKeyProto();
    ProtoMessage6.defaultInstances.put(SignatureKeyProto.class, defaultInstance);
  }


  @Override
  public final Object dynamicMethod(
      int methodToInvoke,
      Object arg0,
      Object arg1) {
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
        return new MessageInfo(
            defaultInstance, "", arr);
      case 3:
        return new SignatureKeyProto();

      case 4:
        return new SignatureKeyBuilder(null);
      case 5:
        return defaultInstance;
    }
  }
}
