package app.ads2;

import android.content.Context;

import app.parse.FunctionArgs;

import java.util.concurrent.Executor;

public final class RequestProducer implements AdLoader2<AdError> {
    public final Context context;
    public final Executor executor;
    public final MediaConfig requestParams;
    public final AdConfig2 adConfig;
    public final AdLoaderFactory2 signals;
    public final ClientInfo signalSource;
    public final boolean enabled;
    public final InterstitialProperties timeSource;


    @Override
    public final boolean canLoad(ConfigPair event, AdResponse response) {
        AdResponse2 adResponse = response.overlayCallbacks;
        return adResponse != null && adResponse.html != null;
    }


    public RequestProducer(Context context,
                           AdConfig2 adConfig,
                           MediaConfig requestParams,
                           Executor executor,
                           ClientInfo signalSource,
                           AdLoaderFactory2 signals,
                           InterstitialProperties timeSource) {

        this.context = context;
        this.requestParams = requestParams;
        this.signalSource = signalSource;
        this.executor = executor;
        this.adConfig = adConfig;
        this.signals = signals;
        this.timeSource = timeSource;
        this.enabled = FlagsHolder.instance.flags.get(
                Flags2.REQUEST_PRODUCER_ENABLED).booleanValue();
    }


    @Override
    public final ExecutingFuture<AdError> loadAd(ConfigPair event, AdResponse response) {
        PopupDismisser popupDismisser = new PopupDismisser();
        ExecutingFuture future = FunctionArgs.transform(
                FunctionArgs.immediateFuture(
                        null),
                new RewardAdListener(this, response, event, popupDismisser),
                this.executor);
        ((FutureBase) future).addListener(
                new Runnable() {
                    public final void run() {
                        popupDismisser.dismissPopup();
                    }
                }, this.executor);
        return future;
    }
}
