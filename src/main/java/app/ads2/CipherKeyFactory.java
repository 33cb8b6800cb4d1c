/*
 * Turns an AdConfig3 into a CipherPrimitive by parsing its settings into a ByteTransform and its
 * request into a Cipher2, then combining the two.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class CipherKeyFactory extends PrimitiveFactory3 {
    public CipherKeyFactory(Class<?> primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object createPrimitive(Object protoObj) throws GeneralSecurityException {
        // Any proto that is not an AdConfig3 fails this cast with ClassCastException.
        AdConfig3 config = (AdConfig3) protoObj;
        ByteTransform byteTransform = new ProtoParser().parse(config.getSettings(), ByteTransform.class);
        Cipher2 cipher = new ProtoParser2().parse(config.getRequest(), Cipher2.class);
        int version = config.getRequest().getConfig().value;
        return new CipherPrimitive(byteTransform, cipher);
    }
}
