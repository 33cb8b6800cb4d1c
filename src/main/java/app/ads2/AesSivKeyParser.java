/*
 * Builds a primitive from a key proto by fetching an inner primitive from the registry manager
 * named by keyData.value and wrapping it, together with keyData's sub-message, in a
 * LengthPrefixedCipher.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class AesSivKeyParser extends PrimitiveFactory3 {
  public AesSivKeyParser(Class primitiveClass) {
    super(primitiveClass);
  }

  @Override
  public final Object createPrimitive(Object keyProto) throws GeneralSecurityException {
    CustomerKeyProto clientSettings = (CustomerKeyProto) keyProto;
    ProtoMessage13 keyData = clientSettings.keyData;
    // A missing keyData is read as the default instance, here and again below, so neither lookup
    // sees null.
    if (keyData == null) {
      keyData = ProtoMessage13.DEFAULT_INSTANCE;
    }
    Transformer2 transformer2 = KeyManagerRegistry.getManager(keyData.value).getPrimitive();
    ProtoMessage13 keyData2 = clientSettings.keyData;
    if (keyData2 == null) {
      keyData2 = ProtoMessage13.DEFAULT_INSTANCE;
    }
    ProtoMessage2 protoMessage2 = keyData2.subMessage;
    return new LengthPrefixedCipher(protoMessage2 == null ? ProtoMessage2.DEFAULT_INSTANCE : protoMessage2, transformer2);
  }
}
