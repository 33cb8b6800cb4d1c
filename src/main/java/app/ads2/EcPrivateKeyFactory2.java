/*
 * TagInterface implementation whose constructor takes an EC private key, an output prefix, an
 * algorithm name, an int and a hash type wrapper.
 */
package app.ads2;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;

public final class EcPrivateKeyFactory2 implements TagInterface {
    /**
     * Declared to throw GeneralSecurityException.
     */
    public EcPrivateKeyFactory2(ECPrivateKey ecPrivateKey, byte[] outputPrefix, String algorithm, int callback, HashTypeWrapper keyFormat) throws GeneralSecurityException {
    }
}
