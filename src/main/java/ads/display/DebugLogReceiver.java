/*
 * On any broadcast, clears both debug-logging flags under DebugLogState.lock and logs that
 * enablement is stale. It then calls Preconditions.refreshState with the context, outside that
 * lock.
 */
package ads.display;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ads.DebugLogState;
import common.Preconditions;
import logging.AppLogs;

/** Resets the ad debug logging state when a broadcast is received. */
public final class DebugLogReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (DebugLogState.lock) {
            DebugLogState.enabled = false;
            DebugLogState.verbose = false;
            AppLogs.debug("Ad debug logging enablement is out of date.");
        }
        Preconditions.refreshState(context);
    }
}
