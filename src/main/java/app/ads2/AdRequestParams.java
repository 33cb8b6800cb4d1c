package app.ads2;

import android.content.Context;

/** What AdRequestInfoCallable reads: the app context and this client's version info. */
public final class AdRequestParams {
    public final Context context;
    public final AdConfig2 config;

    public AdRequestParams(Context context, AdConfig2 config) {
        this.context = context;
        this.config = config;
    }
}
