/*
 * Requests a view signal for the stored context and view, with no activity. Any exception is
 * logged through the network helper with code 2020 and an elapsed time of -1.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

public final class ViewAdRunnable implements Runnable {

    public final Context context;
    public final View view;

    @Override
    public final void run() {
        try {
            ViewSignals.listener.getSignalWithActivity(context, view, /* activity= */ null);
        } catch (Exception e) {
            // The exception is logged instead of rethrown, so it never escapes to the executing
            // thread.
            ViewSignals.networkHelper.logEvent(/* code= */ 2020, /* elapsedMs= */ -1L, e);
        }
    }

    public ViewAdRunnable(Context context, View view) {
        this.context = context;
        this.view = view;
    }

}
