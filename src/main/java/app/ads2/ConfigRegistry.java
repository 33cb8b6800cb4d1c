package app.ads2;

import java.security.GeneralSecurityException;

public final class ConfigRegistry {

  @Deprecated
  public static final MediaContentMessage version;

  static {
    new DefaultKeyManager();
    version = MediaContentMessage.DEFAULT_INSTANCE;
    try {
      registerAll();
    } catch (GeneralSecurityException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  public static void registerAll() throws GeneralSecurityException {
    KeyRegistry.register(new DefaultKeyManager(), true);
    KeyRegistry.register(new ExtraKeyManager(), true);
    KeyRegistry.addWrapper(new RegistryWrapper());
  }
}
