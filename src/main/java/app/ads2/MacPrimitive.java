package app.ads2;

import java.security.GeneralSecurityException;

/**
 * Computes a message authentication code over the data, cut to the requested length.
 */
public interface MacPrimitive {
    byte[] computeMac(byte[] data, int outputLength) throws GeneralSecurityException;
}
