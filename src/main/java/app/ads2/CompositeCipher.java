/*
 * Encrypts with the primary entry of a key registry. The registry's first listener supplies both
 * the cipher and its serialized key id, and the result is that id prefixed to the ciphertext.
 */
package app.ads2;

import java.security.GeneralSecurityException;

import app.parse.FunctionArgs;

public final class CompositeCipher implements ByteCipher {
    public final ListenerRegistry2<ByteCipher> keyProvider;

    @Override
    public final byte[] process(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // The id and the cipher both come from firstListener, so the prefix always names the entry
        // that encrypted.
        byte[] idPrefix = (this.keyProvider.firstListener).getSerializedKey();
        ByteCipher cipher = (this.keyProvider.firstListener).value;
        byte[] ciphertext = cipher.process(plaintext, associatedData);
        return FunctionArgs.prefixWithKeyId(idPrefix, ciphertext);
    }

    public CompositeCipher(ListenerRegistry2<ByteCipher> keyProvider) {
        this.keyProvider = keyProvider;
    }

}
