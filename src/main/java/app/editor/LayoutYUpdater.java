/*
 * Runnable that copies the editor text field's current Y position into the editor's lastY when it
 * runs.
 */
package app.editor;

import com.editor.views.PhotoEditorView;

public class LayoutYUpdater implements Runnable {
    public final PhotoEditorView editorView;

    public LayoutYUpdater(PhotoEditorView photoEditorView) {
        editorView = photoEditorView;
    }

    @Override
    public void run() {
        editorView.lastY= editorView.editText.getY();
    }
}
