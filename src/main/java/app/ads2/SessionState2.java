/*
 * Mutable holder of a context and a result callback, next to a fixed callback list given at
 * construction.
 */
package app.ads2;

import android.content.Context;

public final class SessionState2
{
    public Context context;
    public final CallbackList callbacks;
    public ResultCallback adRequest;

    public SessionState2(final CallbackList callbacks) {
        this.callbacks = callbacks;
    }
}
