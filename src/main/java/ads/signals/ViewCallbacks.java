/*
 * Callbacks to bind a view and to report readiness or an error.
 */
package ads.signals;

import android.view.View;

public interface ViewCallbacks {
    void bindView(View view);
    void onReady();
    void onError();
}
