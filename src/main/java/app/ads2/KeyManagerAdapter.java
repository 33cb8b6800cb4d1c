/*
 * Builds a TruncatedTagAead from an AesCmacKeyMessage. The key bytes go into an AesCmacImpl, and
 * the version_ field of the params is the second argument, taken from the default params instance
 * when the key has none.
 */
package app.ads2;

import java.security.GeneralSecurityException;

/**
 * Creates a {@link TruncatedTagAead} primitive from a {@link AesCmacKeyMessage}.
 */
public final class KeyManagerAdapter extends PrimitiveFactory3 {
  public KeyManagerAdapter(Class keyType) {
    super(keyType);
  }

  @Override
  public final Object createPrimitive(Object kProto) throws GeneralSecurityException {
    AesCmacKeyMessage keyProto = (AesCmacKeyMessage) kProto;
    return new TruncatedTagAead(
        new AesCmacImpl(keyProto.keyValue.toByteArray()),
        ((keyProto.params == null) ?
            AesGcmSivKeyProto.DEFAULT_INSTANCE
            : keyProto.params).version_);
  }
}
