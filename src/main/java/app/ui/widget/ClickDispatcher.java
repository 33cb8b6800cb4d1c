/*
 * Passes a single click on to every listener in the host's listeners collection, calling each in
 * iteration order with the same view.
 */
package app.ui.widget;

import android.view.View;

public class ClickDispatcher implements View.OnClickListener {
    public final ClickListenerHolder host;

    public ClickDispatcher(ClickListenerHolder host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        for (View.OnClickListener listener : host.listeners) {
            listener.onClick(v);
        }
    }
}
