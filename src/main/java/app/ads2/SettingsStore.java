package app.ads2;

import android.content.Context;

/** The ad inspector's settings store, kept for the application's context. */
public final class SettingsStore {
    public final Context context;

    public SettingsStore(Context context) {
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
    }
}
