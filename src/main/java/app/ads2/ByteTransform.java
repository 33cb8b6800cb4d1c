package app.ads2;

import java.security.GeneralSecurityException;

/**
 * Contract for turning a byte array into encrypted bytes, failing with a GeneralSecurityException.
 */
public interface ByteTransform {

    byte[] encrypt(byte[] data) throws GeneralSecurityException;
}
