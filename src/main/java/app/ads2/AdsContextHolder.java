/*
 * Snapshots a ContextHolder3's callback, context and weak context reference into final fields;
 * later reassignment of the holder's fields is not seen here.
 */
package app.ads2;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class AdsContextHolder {
    public final AdConfig2 adRequest;
    public final Context context;
    public final WeakReference<Context> contextRef;

    public AdsContextHolder(ContextHolder3 contextHolder) {
        this.adRequest = contextHolder.callback;
        this.context = contextHolder.context;
        this.contextRef = contextHolder.contextRef;
    }
}
