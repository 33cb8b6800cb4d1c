package app.ads2;

import android.view.View;

public interface ViewProvider {
    /**
     * Returns the view.
     */
    View getView();
}
