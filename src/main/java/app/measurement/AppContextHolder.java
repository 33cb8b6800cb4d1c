/*
 * Holds the application-wide Context taken from whatever Context is passed in, and rejects a null
 * input or a null application context up front.
 */
package app.measurement;

import android.content.Context;

import app.common.Preconditions;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        Preconditions.checkNotNull(context);
        // Stores the application context rather than the caller's, so holding this object does not
        // keep the passed-in Context itself referenced.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }
}
