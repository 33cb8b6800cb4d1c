package app.ads2;

/**
 * The ad module's (or page's) lifecycle listener (AdSignalExecutorFactory and LoggerProvider make it): keeps the last ad that
 * the ad request produced for the module, for the module's show callback and web view to use.
 */
public final class ModuleAdListener implements LifecycleListener {
    public final Object module;
    public AdCallbackBase lastAd;

    public ModuleAdListener(Object module) {
        this.module = module;
    }

    @Override
    public final synchronized void onEvent(AdCallbackBase ad) {
        this.lastAd = ad;
    }
}
