package app.ads2;

import java.security.GeneralSecurityException;

/** Makes the AES-GCM-SIV AEAD of an AES-GCM-SIV key. */
public final class AesGcmSivPrimitiveFactory extends PrimitiveFactory3 {
    public AesGcmSivPrimitiveFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object createPrimitive(Object key) throws GeneralSecurityException {
        return new AesGcmSivCipher(((AesGcmSivKey) key).keyValue.toByteArray());
    }
}
