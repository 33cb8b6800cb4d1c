/*
 * Removes a sticker from the editor's container when its touch listener reports removal, and
 * clears the editor's selected view so it no longer points at the removed sticker.
 */
package app.editor;

import android.view.View;

import com.editor.views.PhotoEditorView;

import app.touch.TouchListener;

/**
 * Callback that removes a sticker from the editor's container.
 */
public class StickerRemoveCallback implements TouchListener.RemoveCallback {
  public final PhotoEditorView editorView;

  public StickerRemoveCallback(PhotoEditorView photoEditorView) {
    editorView = photoEditorView;
  }

  @Override
  public void onRemove(View view) {
    editorView.container.removeView(view);
    editorView.selectedView = null;
  }

}
