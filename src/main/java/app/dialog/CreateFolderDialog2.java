/*
 * A no-title dialog asks for a name and passes it to a caller-supplied Callback2 when OK or Cancel
 * is tapped. It never dismisses itself, so the callback must close the Dialog it receives.
 * onCreateDialog builds the view from dialog_createfolder and wires the clear icon, OK and Cancel.
 * A text watcher keeps OK disabled and the clear icon hidden while the field is empty. A name
 * ending in a space gets an error on the field instead of reaching the callback.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tech.filemanager.R;

@SuppressLint("ValidFragment")
public class CreateFolderDialog2 extends DialogFragment implements View.OnClickListener {
    /**
     * Set only by the one-argument constructor. Both buttons call into it from onClick.
     */
    public Callback2 callback;
    public ImageView clearButton;
    public TextView okView;
    public TextView cancelView;
    public EditText nameField;
    /**
     * Holds the same Dialog that onCreateDialog returns. It is passed to the callback so the
     * caller can dismiss it.
     */
    public Dialog dialog;

    public CreateFolderDialog2(Callback2 callback) {
        this.callback = callback;
    }

    public CreateFolderDialog2() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-made by the framework (e.g. after a rotation) it has lost what its constructor
        // was given, so it closes instead of offering buttons that cannot work.
        if (callback == null) dismiss();
    }

    public interface Callback2 {
        void onConfirm(View view, Dialog dialog, String textVal);

        void onCancel(View view, Dialog dialog, String textVal);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_ok) {
            // Only a trailing space is checked. For example, "new " is refused, while " new" and
            // "a b" reach the callback unchanged.
            if (nameField.getText().toString().endsWith(" ")) {
                nameField.setError("remove space ");
            } else {
                callback.onConfirm(v, dialog, nameField.getText().toString());
            }

        }
        // Cancel also hands the current text to the callback, together with the Dialog to dismiss.
        if (v.getId() == R.id.tv_cancle) {
            callback.onCancel(v, dialog, nameField.getText().toString());

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_createfolder);


        clearButton = dialog.findViewById(R.id.ur_iv_clear);
        // The listener reads nameField only when clicked, so it works even though nameField is
        // assigned a few lines later.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameField.setText("");
            }
        });

        okView = dialog.findViewById(R.id.tv_ok);
        okView.setOnClickListener(this);

        nameField = (EditText) dialog.findViewById(R.id.ed_foldername);
        nameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE keeps the clear icon's space in the layout. The else-if changes the
                // views only when one is in the empty-state look, for example on the first typed
                // character.
                if (s.toString().isEmpty()) {
                    clearButton.setVisibility(View.INVISIBLE);
                    okView.setEnabled(false);
                } else if (clearButton.getVisibility() != View.VISIBLE || !okView.isEnabled()) {
                    clearButton.setVisibility(View.VISIBLE);
                    okView.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cancelView = dialog.findViewById(R.id.tv_cancle);
        cancelView.setOnClickListener(this);

        return dialog;
    }

}
