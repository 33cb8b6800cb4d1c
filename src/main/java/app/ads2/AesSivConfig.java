/*
 * Loading this class registers an AES-SIV key manager and key type with PrimitiveRegistry, once
 * per class load.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class AesSivConfig {
    public static final String keyTypeUrl;

    static {
        new AesSivKeyManager();
        keyTypeUrl = "type.googleapis.com/google.crypto.tink.AesSivKey";
        MediaContentMessage mediaContentMessage = MediaContentMessage.DEFAULT_INSTANCE;
        try {
            PrimitiveRegistry.registerKeyManager(new AesSivKeyManager(), true);
            PrimitiveRegistry.registerKeyType(new AesSivKeyType());
        } catch (GeneralSecurityException e) {
            // A registration failure makes class initialization fail, so later uses of the class
            // throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
