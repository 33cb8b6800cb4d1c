/*
 * Listener whose result callback ignores any error and does nothing.
 */
package app.ads2;

import javax.annotation.Nullable;

public final class EmptyStateListener extends AdInspectorClosedListenerStub {
    @Override
    public final void onResult(@Nullable AdError2 error) {
    }
}
