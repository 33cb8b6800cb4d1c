/*
 * Wraps key bytes built for the keyset with the given primitive, encrypts the payload with a
 * primitive created from those bytes, and returns a big-endian four-byte wrapped-key length, the
 * wrapped key, then the ciphertext.
 */
package app.ads2;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

// length-prefixed envelope cipher: wrapped-key length, wrapped key, then ciphertext
public final class LengthPrefixedCipher implements Transformer2 {
    public static final byte[] EMPTY = new byte[0];
    public final ProtoMessage2 keyset;
    public final Transformer2 primitive;

    @Override
    public final byte[] transform(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] keyBytes = PrimitiveRegistry.getKeyManager(keyset).toByteArray();
        byte[] wrappedKey = primitive.transform(keyBytes, EMPTY);
        byte[] body = PrimitiveRegistry.getPrimitive(keyset.description, ByteString.copyFrom(keyBytes), Transformer2.class).transform(plaintext, associatedData);
        int keyLen = wrappedKey.length;
        // For a 40-byte wrapped key and a 100-byte body, the buffer is 144 bytes, with 40 stored
        // in bytes 0 to 3.
        return ByteBuffer.allocate(keyLen + 4 + body.length).putInt(keyLen).put(wrappedKey).put(body).array();
    }

    public LengthPrefixedCipher(ProtoMessage2 keyset, Transformer2 primitive) {
        this.keyset = keyset;
        this.primitive = primitive;
    }
}
