/*
 * Returns the JsMessenger held in the wrapped pair's config field from both getMessenger and get,
 * after a not-null check. The field is read again on each call, not captured at construction.
 */
package app.ads2;

import common.Preconditions;

public final class ProviderWrapper implements Supplier {
    public final JsonConfigPair provider;

    public final JsMessenger getMessenger() {
        JsMessenger config = provider.config;
        Preconditions.checkNotNull(config);
        return config;
    }

    @Override
    public final Object get() {
        JsMessenger config = this.provider.config;
        Preconditions.checkNotNull(config);
        return config;
    }

    public ProviderWrapper(JsonConfigPair jsonConfigPair) {
        this.provider = jsonConfigPair;
    }
}
