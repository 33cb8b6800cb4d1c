package app.ads2;

import java.security.GeneralSecurityException;

/**
 * Interface for byte-to-byte encrypt, decrypt algorithms.
 */
public interface ByteCipher {
  /**
   * Implementations report failure by throwing GeneralSecurityException.
   */
  byte[] process(byte[] data, byte[] associatedData) throws GeneralSecurityException;
}
