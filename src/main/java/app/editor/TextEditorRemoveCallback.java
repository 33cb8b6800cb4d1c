/*
 * Removes a text view from the container and resets the editing state: the field is emptied and
 * hidden and the selection cleared, so the next Done creates a new view.
 */
package app.editor;

import android.view.View;

import com.editor.views.PhotoEditorView;

import app.touch.TouchListener;

public class TextEditorRemoveCallback implements TouchListener.RemoveCallback {
    public final PhotoEditorView editorView;

    public TextEditorRemoveCallback(PhotoEditorView photoEditorView) {
        editorView =photoEditorView;
    }

    @Override
    public void onRemove(final View childAt) {
        editorView.container.removeView(childAt);
        editorView.editText.setText(null);
        editorView.editText.setVisibility(View.INVISIBLE);
        editorView.selectedView=null;
    }
}
