package app.ads2;

import android.content.Context;

/** Shows a loaded rewarded mediation ad through its adapter when the ad is asked to show. */
public final class AdapterCallbackAdapter implements ContextCallback {
    public final AdapterListenerPair pair;

    public AdapterCallbackAdapter(AdapterListenerPair pair) {
        this.pair = pair;
    }

    @Override
    public final void notify(boolean z, Context context) throws AdapterShowException {
        AdapterDelegate adapter = (AdapterDelegate) this.pair.adapter;
        try {
            adapter.remote.showAd();
        } catch (Throwable e) {
            throw new AdapterShowException(e);
        }
    }
}
