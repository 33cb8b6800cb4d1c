/*
 * Gives each thread its own AES/CTR/NOPADDING Cipher, because a Cipher holds per-operation state
 * and must not be used by two threads at once.
 */
package app.ads2;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class AesCtrCipherThreadLocal2 extends ThreadLocal<Cipher> {
    @Override
    public final Cipher initialValue() {
        try {
            return (Cipher) CipherFactory.CIPHER.getInstance("AES/CTR/NOPADDING");
        } catch (GeneralSecurityException e) {
            // A missing algorithm or provider surfaces as an unchecked exception on that thread's
            // first get.
            throw new IllegalStateException(e);
        }
    }
}
