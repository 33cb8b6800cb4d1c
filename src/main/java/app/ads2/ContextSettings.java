package app.ads2;

import android.content.Context;

/** The app context with the request loader's settings. */
public final class ContextSettings {
    public final Context context;
    public final AdRequestLoader settings;

    public ContextSettings(Context context, AdRequestLoader settings) {
        this.context = context;
        this.settings = settings;
    }
}
