/*
 * Holds one request's application context, ad unit id and a string map that a TreeMap keeps sorted
 * by key; requestId and queryToken stay null until assigned.
 */
package ads.signals;

import android.content.Context;

import java.util.Map;
import java.util.TreeMap;

public final class SignalParams {
    public final Context appContext;
    public final String adUnitId;
    public final Map<String, String> params;
    public String requestId;
    public String queryToken;

    public SignalParams(Context context, String adUnitId) {
        this.appContext = context.getApplicationContext();
        this.adUnitId = adUnitId;
        this.params = new TreeMap<String, String>();
    }
}
