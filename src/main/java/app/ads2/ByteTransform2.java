/*
 * Declares a transform that turns input bytes plus extra bytes into result bytes.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public interface ByteTransform2 {

    byte[] process(byte[] input, byte[] extra) throws GeneralSecurityException;
}
