/*
 * Adapts result callbacks to an AdResultListener by copying each ResultData's id, name and
 * timestamp into a new AdTimestamp and passing it on.
 */
package app.ads2;

import app.ads.AdResultListener;
import app.ads.AdTimestamp;

public final class AppEventListenerAdapter extends AppEventListenerBase {
    public final AdResultListener listener;

    public AppEventListenerAdapter(AdResultListener adResultListener) {
        this.listener = adResultListener;
    }

    @Override
    public final void onResult(ResultData ct) {
        AdResultListener adResultListener = this.listener;
        // With no listener the result is dropped without error.
        if (adResultListener != null) {
            int id = ct.id;
            String name = ct.name;
            long timestamp = ct.timestamp;
            AdTimestamp adTimestamp = new AdTimestamp(id, name, timestamp);
            adResultListener.onEvent(adTimestamp);
        }
    }
}
