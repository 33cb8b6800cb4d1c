/*
 * Makes a clicked sticker the editor's selected view and stores its id; a null view leaves the
 * selection as it was, and reset does nothing.
 */
package app.editor;

import android.view.View;

import com.editor.views.PhotoEditorView;

import app.touch.TouchListener;

/**
 * Click callback that marks a sticker as the selected view.
 */
public class StickerSelectListener implements TouchListener.ClickCallback {
  public final PhotoEditorView editorView;

  public StickerSelectListener(PhotoEditorView photoEditorView) {
    editorView=photoEditorView;
  }

  @Override
  public void onClick(View view) {
    if (view != null) {
      editorView.selectedView = view;
      editorView.selectedViewId = view.getId();
    }
  }

  @Override
  public void onReset() {

  }

}
