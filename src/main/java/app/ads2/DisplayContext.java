package app.ads2;

import android.content.Context;

/** The context whose display the ad's screen values are read from. */
public final class DisplayContext {
    public final Context context;

    public DisplayContext(Context context) {
        this.context = context;
    }
}
