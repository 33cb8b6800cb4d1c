/*
 * Handles the keyboard's Done action for the editor's text field. If the selected view is an
 * AutofitTextView, the field's text replaces that view's text; otherwise a new AutofitTextView is
 * inflated with the field's text and colour, its fitting is capped at 50 sp, and it is made
 * draggable with text-specific remove and click callbacks and centred in the container. In both
 * cases the keyboard is hidden and the field becomes invisible.
 */
package app.editor;

import android.app.Activity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.editor.views.AutofitTextView;
import com.editor.views.PhotoEditorView;

import com.tech.filemanager.R;

import app.util.KeyboardUtils;

import app.touch.TouchListener;

public class TextEditorActionListener implements TextView.OnEditorActionListener {
    public final PhotoEditorView editorView;

    public TextEditorActionListener(PhotoEditorView photoEditorView) {
        editorView = photoEditorView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Stays false, so the TextView also runs its own default handling for the action.
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // A selected sticker is not an AutofitTextView, so it leads to creating a new text
            // view.
            if (editorView.selectedView instanceof AutofitTextView){
                ((AutofitTextView) editorView.selectedView).setText(editorView.editText.getText());
                // The editor's context must be an Activity, or this cast throws
                // ClassCastException.
                KeyboardUtils.hideKeyboard((Activity)editorView.getContext());
            }
            else {
                String text = editorView.editText.getText().toString();
                LayoutInflater inflater = LayoutInflater.from(editorView.getContext());

                final AutofitTextView textView = (AutofitTextView) inflater.inflate(R.layout.text_editor, null);
                // The id is the container's child count before adding, matching the index the new
                // view gets.
                textView.setId(editorView.container.getChildCount());
                textView.setText(text);
                textView.setTextColor(editorView.editText.getCurrentTextColor());
                // Caps fitting at 50 sp, e.g. 100 px at scaledDensity 2.
                textView.autoResizeHelper.setMaxTextSize(TypedValue.COMPLEX_UNIT_SP,50);
                TouchListener touchListener = new TouchListener(editorView.displayBounds, editorView.container, editorView.gestureDetector, true, editorView);
                touchListener.removeCallback = new TextEditorRemoveCallback(editorView);
                touchListener.clickCallback = new TextEditorClickListener(editorView);
                textView.setOnTouchListener(touchListener);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                editorView.container.addView(textView, params);
                // The last child is the view just added, so this stores its id; clearing
                // selectedView makes the next Done create another view unless a text view is
                // clicked first.
                editorView.selectedViewId = editorView.container.getChildAt(editorView.container.getChildCount()-1).getId();
                editorView.selectedView = null;
                KeyboardUtils.hideKeyboard((Activity)editorView.getContext());
            }
            editorView.editText.setVisibility(View.INVISIBLE);
        }
        return handled;
    }
}
