package app.ads2;

import android.content.Context;

/** Holds the app context. */
public final class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
