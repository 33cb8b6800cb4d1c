/*
 * Turns a stored AES-EAX key into its cipher.
 */
package app.ads2;

import java.security.GeneralSecurityException;

/** Makes the AES-EAX AEAD of an AES-EAX key. */
public final class AesEaxPrimitiveFactory extends PrimitiveFactory3 {
    public AesEaxPrimitiveFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object createPrimitive(Object key) throws GeneralSecurityException {
        SignalMessage eaxKey = (SignalMessage) key;
        // A key whose parameters hold an IV size other than 12 or 16 makes the AesEaxCipher
        // constructor throw.
        return new AesEaxCipher(eaxKey.unknownFields5.toByteArray(), eaxKey.getDeviceInfo().keyVersion_);
    }
}
