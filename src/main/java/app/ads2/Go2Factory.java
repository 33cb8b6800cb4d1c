package app.ads2;

/** The module instance that InstanceHolder2 shares; ProviderRegistry hands it to the config provider's factory. */
public final class Go2Factory {
}
