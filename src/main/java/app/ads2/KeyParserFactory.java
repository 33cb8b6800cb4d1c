/*
 * Primitive factory that turns a ChaCha20Poly1305Key message into an AesCipherKey built from its
 * raw key bytes.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class KeyParserFactory extends PrimitiveFactory3 {
    public KeyParserFactory(Class cls) {
        super(cls);
    }

    @Override
    public final Object createPrimitive(Object obj) throws GeneralSecurityException {
        // Any other message type throws ClassCastException here.
        ChaCha20Poly1305Key format = (ChaCha20Poly1305Key) obj;
        return new AesCipherKey(format.keyValue.toByteArray());
    }
}
