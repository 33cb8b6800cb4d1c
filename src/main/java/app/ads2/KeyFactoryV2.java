/*
 * Builds a KeyedPrimitiveFactory from a SignatureKeyProto by handing it the raw bytes of the
 * proto's key value.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class KeyFactoryV2 extends PrimitiveFactory3 {
    public KeyFactoryV2(Class<?> primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object createPrimitive(Object protoObj) throws GeneralSecurityException {
        // Any other proto type fails this cast with ClassCastException.
        SignatureKeyProto key = (SignatureKeyProto) protoObj;
        return new KeyedPrimitiveFactory(key.keyValue.toByteArray());
    }
}
