/*
 * Creates key pair generators for an algorithm, using the platform's provider lookup when no
 * provider is given and the named provider otherwise.
 */
package app.ads2;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.Provider;

public final class KeyPairGeneratorFactory implements ProviderKeyFactory {
    @Override
    public final Object createKey(String algorithm, Provider provider) throws GeneralSecurityException {
        return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
    }
}
