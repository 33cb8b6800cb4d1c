/*
 * Forwards reward lifecycle callbacks to the listeners held by a ServiceSetCollection. onStart
 * sends onAdClosed, onStop sends onAdFinished, and apply builds a SignalData and sends it with the
 * click string and report URL that the constructor copied from the AdResponse.
 */
package app.ads2;

import javax.annotation.ParametersAreNonnullByDefault;

public final class ConfigUpdater implements RewardListener {
    public final ServiceSetCollection sink;
    public final AdResponseInfo config;
    public final String label;
    public final String token;

    @Override
    public final void onStart() {
        sink.notifyListeners(SignalListener::onAdClosed);
    }

    @Override
    @ParametersAreNonnullByDefault
    public final void apply(AdResponseInfo result)
    {
        AdResponseInfo config = this.config;
        // A reward stored from the response overrides the argument, so the argument is used only
        // when the response carried none.
        if (config != null)
        {
            result = config;
        }
        // adType falls back to 1 when neither the stored reward nor the argument is available.
        int adType = 1;
        String adId = "";
        if (result != null)
        {
            // The reward's type field becomes the SignalData id, and its amount becomes the
            // numeric type.
            adId = result.type;
            adType = result.amount;
        }
        SignalData signalData = new SignalData(adId, adType);
        sink.notifyListeners(new ScionEventConsumer(signalData, label, token));
    }

    @Override
    public final void onStop() {
        sink.notifyListeners(SignalListener::onAdFinished);
    }

    public ConfigUpdater(ServiceSetCollection sink, AdResponse response)
    {
        this.sink = sink;
        this.config = response.rewards;
        this.label = response.clickString;
        this.token = response.reportUrl;
    }
}
