/*
 * Registers the AES-GCM and AES-CTR-HMAC AEAD key managers and a KeyManagerProvider wrapper when
 * the class loads.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class ConfigRegistry {

  @Deprecated
  public static final MediaContentMessage version;

  static {
    new AesGcmKeyManager();
    version = MediaContentMessage.DEFAULT_INSTANCE;
    try {
      registerAll();
    } catch (GeneralSecurityException e) {
      // A registration failure makes class initialization fail, so later uses of this class throw.
      throw new ExceptionInInitializerError(e);
    }
  }

  public static void registerAll() throws GeneralSecurityException {
    PrimitiveRegistry.registerKeyManager(new AesGcmKeyManager(), true);
    PrimitiveRegistry.registerKeyManager(new AesCtrHmacAeadKeyManager(), true);
    PrimitiveRegistry.addWrapper(new KeyManagerProvider());
  }
}
