/*
 * Memoized supplier that offers PixieFlags as ClientFlags through the shared INSTANCE.
 */
package app.config;

public final class ClientFlagsSupplier implements Provider2<ClientFlags> {
    public static final ClientFlagsSupplier INSTANCE = new ClientFlagsSupplier();
    public final Provider2<ClientFlags> supplier;

    public ClientFlagsSupplier() {
        this.supplier = app.parse.Providers.memoize(new ConstantSupplier(new PixieFlags()));
    }

    @Override // app.config.Provider2
    public final ClientFlags getValue() {
        return this.supplier.getValue();
    }

    /**
     * Calls isClientEnabled only so that INSTANCE builds its flags; the result is dropped, and
     * true is always returned.
     */
    public static boolean ensureInitialized() {
        INSTANCE.getValue().isClientEnabled();
        return true;
    }
}
