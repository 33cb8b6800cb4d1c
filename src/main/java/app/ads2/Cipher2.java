/*
 * Single-method byte transform that may fail with a GeneralSecurityException.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public interface Cipher2 {
    byte[] transform(byte[] bArr) throws GeneralSecurityException;
}
