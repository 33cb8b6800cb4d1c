/*
 * Shared ContextCallback whose notify ignores both of its arguments.
 */
package app.ads2;

import android.content.Context;

public final class NoopListener implements ContextCallback {
    public static final ContextCallback INSTANCE = new NoopListener();

    @Override
    public final void notify(boolean z, Context context) {
    }
}
