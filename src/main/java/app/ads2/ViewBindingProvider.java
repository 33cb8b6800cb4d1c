/*
 * Each get reads the current context, ad config, response and media config from their providers,
 * builds a new SettingsApplier from them, and pairs it with ThreadPools.DIRECT as an ad listener
 * task.
 */
package app.ads2;

import android.content.Context;

/** Builds a new SettingsApplier on every get, paired with ThreadPools.DIRECT (the view module's twin of ProviderFactory10). */
public final class ViewBindingProvider implements Supplier<TaskWithExecutor<AdListener>> {
    public final Provider3<Context> contextProvider;
    public final Provider3<AdConfig2> configProvider;
    public final Provider3<AdResponse> responseProvider;
    public final Provider3<MediaConfig> mediaConfigProvider;

    public ViewBindingProvider(ViewAdContext module, Provider3<Context> contextProvider, Provider3<AdConfig2> configProvider, Provider3<AdResponse> responseProvider, Provider3<MediaConfig> mediaConfigProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.responseProvider = responseProvider;
        this.mediaConfigProvider = mediaConfigProvider;
    }

    @Override
    public final TaskWithExecutor<AdListener> get() {
        // The providers are read again on every call, so each applier gets the values they give at
        // that moment, not values cached at construction.
        SettingsApplier applier = new SettingsApplier(contextProvider.get(), configProvider.get(), responseProvider.get(), mediaConfigProvider.get());
        return new TaskWithExecutor<>(applier, ThreadPools.DIRECT);
    }
}
