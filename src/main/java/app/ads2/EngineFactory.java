/*
 * Builds a new SessionState on each get call from the app info, executor and ad loader factory
 * that its three providers return.
 */
package app.ads2;

import java.util.concurrent.Executor;

/** Supplies a {@link SessionState}. */
public final class EngineFactory implements Supplier {

    public final Provider2<AppInfo> appContextProvider;
    public final Provider2<Executor> executorProvider;
    public final Provider2<AdLoaderFactory2> engineProvider;

    public EngineFactory(
            Provider2<AppInfo> appContextProvider,
            Provider2<Executor> executorProvider,
            Provider2<AdLoaderFactory2> engineProvider) {
        this.appContextProvider = appContextProvider;
        this.executorProvider = executorProvider;
        this.engineProvider = engineProvider;
    }

    @Override
    public Object get() {
        // The app info provider is cast to AppInfoModule and read through provideAppInfo, so any
        // other provider type throws ClassCastException.
        AppInfo appContext = ((AppInfoModule) appContextProvider).provideAppInfo();
        Executor executor = executorProvider.get();
        AdLoaderFactory2 engine = engineProvider.get();
        return new SessionState(appContext, executor, engine);
    }
}
