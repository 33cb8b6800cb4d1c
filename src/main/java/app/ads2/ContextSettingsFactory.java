/*
 * Creates a new ContextSettings on every get from the current values of its Context and
 * AdRequestLoader providers, so nothing is cached between calls.
 */
package app.ads2;

import android.content.Context;

public final class ContextSettingsFactory implements Supplier<ContextSettings> {
    public final Provider3<Context> contextProvider;
    public final Provider3<AdRequestLoader> settingsProvider;

    public ContextSettingsFactory(Provider3<Context> contextProvider, Provider3<AdRequestLoader> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final ContextSettings get() {
        return new ContextSettings(this.contextProvider.get(), this.settingsProvider.get());
    }
}
