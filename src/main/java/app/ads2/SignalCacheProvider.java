/*
 * Supplier that fetches a SignalCache from its provider on each get and wraps it in a new
 * SignalCacheHolder.
 */
package app.ads2;

public final class SignalCacheProvider implements Supplier {
    public final Provider3<SignalCache> provider;

    @Override
    public final Object get() {
        Object object = this.provider.get();
        return new SignalCacheHolder((SignalCache)object);
    }

    public SignalCacheProvider(Provider3<SignalCache> provider) {
        this.provider = provider;
    }
}
