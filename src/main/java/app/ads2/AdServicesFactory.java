package app.ads2;

/**
 * Builds the request's AdServices from the parent's context, the core's ad config and executor, and
 * the request's media config (the app-info module's versionInfo).
 */
public final class AdServicesFactory implements Provider2<AdServices> {
    public final ParentComponent parent;
    public final Provider2<AppInfo> appInfoProvider;

    public AdServicesFactory(ParentComponent parent, Provider2<AppInfo> appInfoProvider) {
        this.parent = parent;
        this.appInfoProvider = appInfoProvider;
    }

    @Override
    public final AdServices get() {
        CoreComponent core = this.parent.core;
        return new AdServices(this.parent.contextProvider.get(), core.adConfigProvider.get(),
                this.appInfoProvider.get().versionInfo, core.executorProvider.get());
    }
}
