package app.ads2;

/**
 * The ad module's lifecycle listener (AdSignalExecutorFactory makes it): keeps the last ad that
 * the ad request produced for the module, for the module's show callback and web view to use.
 */
public final class ModuleAdListener implements LifecycleListener {
    public final Builder module;
    public AdCallbackBase lastAd;

    public ModuleAdListener(Builder module) {
        this.module = module;
    }

    @Override
    public final synchronized void onEvent(AdCallbackBase ad) {
        this.lastAd = ad;
    }
}
