package ads.display;

import android.content.Context;

import ads.ResultCallback;
import ads.signals.AdsComponents;

/**
 * Sends each result, a tracking URL, through ConfigManager.ping under this context and identifier.
 */
public final class WebViewCallback implements ResultCallback {
    public final Context context;
    public final String identifier;

    public WebViewCallback(Context context, String identifier) {
        this.context = context;
        this.identifier = identifier;
    }

    @Override
    public final void onResult(String result) {
        ConfigManager configManager = AdsComponents.instance.dataStore;
        ConfigManager.ping(this.context, this.identifier, result);
    }
}
