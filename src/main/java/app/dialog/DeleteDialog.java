package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tech.filemanager.R;

import androidx.fragment.app.DialogFragment;

/**
 * The listener arrives through the constructor, so lint's ValidFragment check is suppressed here.
 */
@SuppressLint("ValidFragment")
public class DeleteDialog extends DialogFragment implements View.OnClickListener {
    public Dialog dialog;
    public TextView deleteButton, cancelButton;
    public DeleteListener listener;

    public DeleteDialog(DeleteListener listener) {
        this.listener = listener;
    }

    public DeleteDialog() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-made by the framework (e.g. after a rotation) it has lost what its constructor
        // was given, so it closes instead of offering buttons that cannot work.
        if (listener == null) dismiss();
    }

    /**
     * Neither button dismisses the dialog here; each listener receives it for that. An exception
     * from onDelete is printed and shown to the user in a toast, while one from onCancel is printed.
     */
    public void onClick(final View view) {
        if (view.getId() == R.id.tv_delete) {

            try {
                listener.onDelete(dialog);
            } catch (Exception e) {
                e.printStackTrace();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Delete failed", Toast.LENGTH_SHORT).show();
                }
            }
        }
        if (view.getId() == R.id.tv_cancle) {
            try {
                listener.onCancel(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        getContext();
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_delete);
        // The existing window attributes are copied first, so only width and height are changed to
        // fill the screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        deleteButton = (TextView) dialog.findViewById(R.id.tv_delete);
        cancelButton = (TextView) dialog.findViewById(R.id.tv_cancle);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        dialog.show();
        return dialog;
    }


    public interface DeleteListener {


        void onCancel(Dialog dialog);

        void onDelete(Dialog dialog);
    }
}
