package app.ads2;

import ads.signals.AdsComponents;
import app.dynamic.CertificateCallback;

/** Ends a destroyed web view ad's measurement session, before the web view itself goes. */
public final class RequestRunnable implements Runnable {
    public final CertificateCallback adRequest;

    public RequestRunnable(CertificateCallback adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        AdsComponents.instance.metricsCollector.removeListener(this.adRequest);
    }
}
