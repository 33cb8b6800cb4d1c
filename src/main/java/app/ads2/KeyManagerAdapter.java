package app.ads2;

import java.security.GeneralSecurityException;

/**
 * Creates a {@link TruncatedTagAead} primitive from a {@link KeyProto}.
 */
public final class KeyManagerAdapter extends PrimitiveFactory3 {
  public KeyManagerAdapter(Class keyType) {
    super(keyType);
  }

  @Override
  public final Object createPrimitive(Object kProto) throws GeneralSecurityException {
    KeyProto keyProto = (KeyProto) kProto;
    return new TruncatedTagAead(
        new AesCmacImpl(keyProto.keyMaterial.toByteArray()),
        ((keyProto.params == null) ?
            KeyParams.DEFAULT_INSTANCE
            : keyProto.params).keySize);
  }
}
