/*
 * Callable that builds a CachedConfig around the owning store's remoteConfigListener, creating a
 * new one on each call.
 */
package app.measurement;

import java.util.concurrent.Callable;

import app.config.CachedConfig;

public final class CachedConfigCallable implements Callable {
    public final AudienceConfigStore owner;

    public CachedConfigCallable(AudienceConfigStore audienceConfigStore) {
        this.owner = audienceConfigStore;
    }

    @Override
    public final Object call() {
        return new CachedConfig(this.owner.remoteConfigListener);
    }
}
