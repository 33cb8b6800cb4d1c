package app.editor;

import android.view.View;

/**
 * ViewEventListener is a callback interface used to deliver action events during
 * editing process.
 */
public interface ViewEventListener {

    /**
     * Receives the view placed on the editing surface.
     */
    void onViewAdded(View sticker);

    void onViewRemoved(View sticker);
}
