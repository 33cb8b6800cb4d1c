package app.ads2;

import android.content.Context;
import android.view.View;

public final class ViewAdRunnable implements Runnable {

    public final Context context;
    public final View view;

    @Override
    public final void run() {
        try {
            ViewSignals.visibilityTracker.trackVisibility(context, view, /* listener= */ null);
        } catch (Exception e) {
            // Any exception from visibility tracking is reported with code 2020 and swallowed, so
            // the calling thread never sees it.
            ViewSignals.errorReporter.report(/* errorCode= */ 2020, /* issueId= */ -1L, e);
        }
    }

    public ViewAdRunnable(Context context, View view) {
        this.context = context;
        this.view = view;
    }

}
