/*
 * Factory that builds a new ConfigHandler around the callback taken from the wrapped provider on
 * each get.
 */
package app.ads2;

public final class ConfigProvider3 implements Supplier {
    public final Provider3<ResultCallback> provider;

    public ConfigProvider3(Provider3<ResultCallback> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ResultCallback sessionService = this.provider.get();
        return new ConfigHandler(sessionService);
    }
}
