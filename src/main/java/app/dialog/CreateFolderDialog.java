/*
 * Asks for a folder name, prefilled from the "Name" argument, and hands the text to the listener
 * given to the constructor. The clear icon empties the field, and a text watcher hides that icon
 * and disables OK whenever the field is empty. Neither OK nor Cancel dismisses the dialog; the
 * listener receives the dialog for that.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tech.filemanager.R;

import androidx.fragment.app.DialogFragment;

@SuppressLint("ValidFragment")
public class CreateFolderDialog extends DialogFragment implements View.OnClickListener {
    public Dialog dialog;
    public EditText  nameInput;
    public TextView cancelButton, confirmButton;
    public ImageView clearButton;
    public CreateFolderListener listener;

    public CreateFolderDialog(CreateFolderListener createFolderListener) {
        this.listener = createFolderListener;
    }

    public CreateFolderDialog() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-made by the framework (e.g. after a rotation) it has lost what its constructor
        // was given, so it closes instead of offering buttons that cannot work.
        if (listener == null) dismiss();
    }

    public void onClick(final View view) {
        if (view.getId() == R.id.tv_ok) {
            // Only a trailing space is rejected, with an error on the field and no listener call:
            // "docs " stops here, while " docs" is passed on.
            if (nameInput.getText().toString().endsWith(" ")) {
                nameInput.setError("remove space ");
            } else {
                listener.onConfirm(view, dialog, nameInput.getText().toString());
            }
        }
        // Cancel also passes the current text.
        if (view.getId() == R.id.tv_cancle)
            listener.onCancel(view, dialog, nameInput.getText().toString());
    }

    /**
     * Views are bound and listeners attached here, and onClick relies on nameInput and dialog
     * being set by this method.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        getContext();
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_createfolder);
        nameInput = (EditText) dialog.findViewById(R.id.ed_foldername);
        // The watcher is added below, after this text is set, so the prefilled text does not
        // change the clear icon or the OK state.
        nameInput.setText(getArguments().getString("Name"));
        clearButton = (ImageView) dialog.findViewById(R.id.ur_iv_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                nameInput.setText("");
            }
        });
        confirmButton = (TextView) dialog.findViewById(R.id.tv_ok);
        confirmButton.setOnClickListener(CreateFolderDialog.this);
        nameInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (charSequence.toString().isEmpty()) {
                    clearButton.setVisibility(View.INVISIBLE);
                    confirmButton.setEnabled(false);
                } else if (clearButton.getVisibility() != View.VISIBLE || !confirmButton.isEnabled()) {
                    clearButton.setVisibility(View.VISIBLE);
                    confirmButton.setEnabled(true);
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            public void afterTextChanged(Editable editable) {

            }
        });
        cancelButton = (TextView) dialog.findViewById(R.id.tv_cancle);
        cancelButton.setOnClickListener(this);
        return dialog;
    }

    public interface CreateFolderListener {
        void onCancel(View view, Dialog dialog, String str);

        void onConfirm(View view, Dialog dialog, String str);
    }
}
