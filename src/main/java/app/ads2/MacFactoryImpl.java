/*
 * Creates javax.crypto.Mac instances by algorithm name for a generic key factory.
 */
package app.ads2;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Mac;

public final class MacFactoryImpl implements ProviderKeyFactory {
    @Override // app.ads2.ProviderKeyFactory
    public final Object createKey(String str, Provider provider) throws GeneralSecurityException {
        // A null provider falls back to the platform's default provider lookup.
        return provider == null ? Mac.getInstance(str) : Mac.getInstance(str, provider);
    }
}
