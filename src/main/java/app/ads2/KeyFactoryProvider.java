/*
 * Creates a java.security KeyFactory for the named algorithm, using the given security provider
 * when one is passed and the default lookup otherwise.
 */
package app.ads2;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;

public final class KeyFactoryProvider implements ProviderKeyFactory {
    @Override
    public final Object createKey(String str, Provider provider) throws GeneralSecurityException {
        if (provider == null) {
            return KeyFactory.getInstance(str);
        }
        return KeyFactory.getInstance(str, provider);
    }
}
