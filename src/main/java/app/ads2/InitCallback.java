package app.ads2;

import ads.signals.AdsComponents;

/**
 * Takes the stored app settings once they are there and finishes the SDK's initialization:
 * MobileAds is marked ready with the time taken. This client bundles no mediation adapters, so
 * there are none to start from the settings. A failure marks MobileAds as not ready.
 */
public final class InitCallback implements ResultCallback7<String> {
    public final AdsInitializer2 state;

    public InitCallback(AdsInitializer2 state) {
        this.state = state;
    }

    @Override
    public final void onSuccess(String settings) {
        AdsInitializer2 state = this.state;
        synchronized (state) {
            if (state.initFuture.isDone()) {
                return;
            }
            state.setStatus("com.google.android.gms.ads.MobileAds", true, "", elapsed(state));
            state.initFuture.set(true);
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        AdsInitializer2 state = this.state;
        synchronized (state) {
            if (state.initFuture.isDone()) {
                return;
            }
            state.setStatus("com.google.android.gms.ads.MobileAds", false, "Internal Error.", elapsed(state));
            state.initFuture.setException(throwable);
        }
    }

    private static int elapsed(AdsInitializer2 state) {
        return (int) (AdsComponents.instance.appExecutor.now() - state.initTimeMillis);
    }
}
