package app.ads2;

/**
 * Supplies the client's package name, read from the held configuration on each call
 * (ProviderRegistry's tokenStringProvider; TaskFactory4 reads the configuration directly).
 */
public final class TokenStringSupplier implements Supplier<String> {
    public final TokenHolder config;

    public TokenStringSupplier(TokenHolder config) {
        this.config = config;
    }

    @Override
    public final String get() {
        return this.config.settings.packageName;
    }
}
