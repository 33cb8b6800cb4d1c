/*
 * Runnable that, when run, calls the web view client's scheduleOverlayCheck again for the same
 * view and bridge with the attempt count lowered by one. An attempts value of 3 passes 2.
 */
package app.ads2;

import android.view.View;

public final class DelayedViewTask implements Runnable {
    public final AdWebViewClient webViewClient;
    public final View view;
    public final JsBridge jsBridge;
    public final int attempts;

    // Constructor, storing necessary arguments
    public DelayedViewTask(AdWebViewClient webViewClient, View view, JsBridge jsBridge, int attempts) {
        this.webViewClient = webViewClient;
        this.view = view;
        this.jsBridge = jsBridge;
        this.attempts = attempts;
    }

    @Override
    public final void run() {
        int remainingCount = this.attempts - 1;
        // Run the check again with one attempt fewer
        this.webViewClient.scheduleOverlayCheck(this.view, this.jsBridge, remainingCount);
    }
}
