/*
 * Shows the editor's hint popup at the top-left of its anchor's window with a transparent
 * background. It does nothing if the popup is already showing or the anchor has no window token
 * yet, since showing needs an attached window.
 */
package app.editor;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

import com.editor.views.PhotoEditorView;

import app.touch.HintPopup;

public class PopupShowRunnable implements Runnable {
    public final PhotoEditorView editorView;

    public PopupShowRunnable(PhotoEditorView photoEditorView) {
        editorView = photoEditorView;
    }

    @Override
    public void run() {
        HintPopup popup = editorView.hintPopup;
        if (!popup.isShowing() && popup.anchorView.getWindowToken() != null) {
            popup.setBackgroundDrawable(new ColorDrawable(0));
            popup.showAtLocation(popup.anchorView,
                    Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
