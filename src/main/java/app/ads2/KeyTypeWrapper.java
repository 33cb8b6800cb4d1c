/*
 * Builds an AesGcmPrimitive from the raw key bytes of an AesGcmKeyProto; any other key object
 * fails the cast.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class KeyTypeWrapper extends PrimitiveFactory3 {
    public KeyTypeWrapper(Class cls) {
        super(cls);
    }

    @Override
    public final Object createPrimitive(Object key) throws GeneralSecurityException {
        AesGcmKeyProto aesGcmKeyProto = (AesGcmKeyProto) key;
        return new AesGcmPrimitive(aesGcmKeyProto.keyValue.toByteArray());
    }
}
