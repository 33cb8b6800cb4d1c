package editor.crop;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Spinner shown while a crop is made; it cannot be cancelled by the user.
 */
public class ProgressDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Cropping...");
        dialog.setIndeterminate(true);
        setCancelable(false);
        return dialog;
    }
}
