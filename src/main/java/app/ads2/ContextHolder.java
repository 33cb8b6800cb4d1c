package app.ads2;

import android.content.Context;

/**
 * The context of an ad web view, as handed to its MRAID bridge.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
