package app.ads2;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * Hands out JCA engines (ciphers, key factories) by algorithm name, through a
 * ProviderKeyFactory that asks the installed providers; a null provider lets JCA choose.
 */
public final class CipherFactory<T> {
    public static final CipherFactory<Cipher> CIPHER = new CipherFactory<>(
            (name, provider) -> provider == null ? Cipher.getInstance(name) : Cipher.getInstance(name, provider));
    public static final CipherFactory<KeyFactory> KEY_FACTORY = new CipherFactory<>(new KeyFactoryProvider());
    public static final CipherFactory<Mac> MAC = new CipherFactory<>(new MacFactoryImpl());

    public final ProviderKeyFactory<T> engine;

    public CipherFactory(ProviderKeyFactory<T> engine) {
        this.engine = engine;
    }

    public final T getInstance(String algorithm) throws GeneralSecurityException {
        return this.engine.createKey(algorithm, null);
    }
}
