package app.ads2;

/** Binds the manager's web view to the ad when run. */
public final class WebViewBindTask implements Runnable {
    public final WebViewManager manager;
    public final AdRequestCallback ad;

    public WebViewBindTask(WebViewManager manager, AdRequestCallback ad) {
        this.manager = manager;
        this.ad = ad;
    }

    @Override
    public final void run() {
        manager.bind(ad);
    }
}
