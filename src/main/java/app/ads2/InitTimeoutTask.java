package app.ads2;

import ads.signals.AdsComponents;

/**
 * Runs when the SDK's initialization has not finished within its time limit: marks MobileAds as
 * not ready ("Timeout.", with the time taken) and fails the initialization future.
 */
public final class InitTimeoutTask implements Runnable {
    public final AdsInitializer2 state;

    public InitTimeoutTask(AdsInitializer2 state) {
        this.state = state;
    }

    @Override
    public final void run() {
        AdsInitializer2 state = this.state;
        synchronized (state) {
            if (state.initFuture.isDone()) {
                return;
            }
            int latency = (int) (AdsComponents.instance.appExecutor.now() - state.initTimeMillis);
            state.setStatus("com.google.android.gms.ads.MobileAds", false, "Timeout.", latency);
            state.initFuture.setException(new Exception("Initialization timed out."));
        }
    }
}
