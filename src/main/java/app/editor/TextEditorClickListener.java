/*
 * When a text view is clicked, makes it the selected view, shows the editor's text field holding
 * its text with the cursor at the end, and opens the soft keyboard on that field, so the next Done
 * action edits that view.
 */
package app.editor;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.editor.views.AutofitTextView;
import com.editor.views.PhotoEditorView;

import app.touch.TouchListener;

public class TextEditorClickListener implements TouchListener.ClickCallback {
    public final PhotoEditorView editorView;

    public TextEditorClickListener(PhotoEditorView photoEditorView) {
        editorView = photoEditorView;
    }

    @Override
    public void onClick(final View childAt) {
        if (childAt != null) {
            editorView.selectedView = childAt;
            editorView.selectedViewId = childAt.getId();
            editorView.editText.setVisibility(View.VISIBLE);
            // The cast requires the clicked view to be an AutofitTextView, as views created by
            // TextEditorActionListener are.
            editorView.editText.setText(((AutofitTextView) childAt).getText());
            editorView.editText.setSelection(editorView.editText.getText().length());
            Log.i("ViewNum", ":" + editorView.selectedViewId + " " + ((AutofitTextView) childAt).getText());
        }
        // Runs even for a null view, so the keyboard opens over whatever the field already holds.
        Activity context = (Activity) editorView.getContext();
        EditText editText = editorView.editText;
        InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.requestFocus();
        inputMgr.showSoftInput(editText, 0);
    }

    @Override
    public void onReset() {

    }
}
