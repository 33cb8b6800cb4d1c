/*
 * Gives each thread its own AES/GCM/NoPadding Cipher, created on first get, because a Cipher
 * instance carries per-operation state.
 */
package app.ads2;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class AesGcmCipherHolder extends ThreadLocal {
    @Override
    public final Object initialValue() {
        try {
            return (Cipher) CipherFactory.CIPHER.getInstance("AES/GCM/NoPadding");
        }
        catch(GeneralSecurityException e) {
            // A missing algorithm or provider surfaces as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
