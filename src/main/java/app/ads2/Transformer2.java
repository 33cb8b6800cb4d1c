package app.ads2;

import java.security.GeneralSecurityException;

/**
 * Transforms a byte array with the help of a second byte array.
 */
public interface Transformer2 {

    /**
     * Implementations report failure by throwing GeneralSecurityException.
     */
    byte[] transform(final byte[] plaintext, final byte[] associatedData) throws GeneralSecurityException;
}
