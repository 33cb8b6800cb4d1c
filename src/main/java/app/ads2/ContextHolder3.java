/*
 * Mutable holder for a context, a weak reference to one and an AdConfig2 callback, all starting as
 * null.
 */
package app.ads2;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextHolder3 {
    public AdConfig2 callback = null;
    public Context context = null;
    public WeakReference<Context> contextRef = null;
}
