/*
 * Shows an update prompt whose body text is MyApplication.sharedHelper.message. It has three
 * buttons, and each hands the dialog to one UpdateListener method: cancel, don't show again or
 * update. Nothing here dismisses the dialog or acts on the choice; the listener receives the
 * dialog for that. This dialog starts from the Dialog built by DialogFragment itself, rather than
 * from a new Dialog.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import java.util.Objects;

@SuppressLint("ValidFragment")
public class UpdateDialog extends DialogFragment {
    public Dialog dialog;
    /**
     * Set only by the constructor. Every button calls it, and onStart dismisses an instance that
     * has none.
     */
    public UpdateListener listener;

    public UpdateDialog(UpdateListener listener1) {
        this.listener = listener1;
    }

    public UpdateDialog() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-made by the framework (e.g. after a rotation) it has lost what its constructor
        // was given, so it closes instead of offering buttons that cannot work.
        if (listener == null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.dialog = super.onCreateDialog(savedInstanceState);
        // Feature 1 is FEATURE_NO_TITLE and has to be requested before setContentView;
        // requireNonNull throws at once if the dialog has no window.
        Objects.requireNonNull(this.dialog.getWindow()).requestFeature(1);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.setContentView(R.layout.dialog_update);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        this.dialog.getWindow().setLayout(-1, -2);
        TextView tv_dontshow = (TextView) this.dialog.findViewById(R.id.tv_dontshow);
        TextView tv_cancel = (TextView) this.dialog.findViewById(R.id.tv_cancel);
        TextView tv_update = (TextView) this.dialog.findViewById(R.id.tv_update);
        ((TextView) this.dialog.findViewById(R.id.tv_subtext)).setText(MyApplication.sharedHelper.message);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateDialog.this.listener.onCancel(UpdateDialog.this.dialog);
            }
        });
        tv_dontshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateDialog.this.listener.onDontShowAgain(UpdateDialog.this.dialog);
            }
        });
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateDialog.this.listener.onUpdate(UpdateDialog.this.dialog);
            }
        });
        return this.dialog;
    }

    public interface UpdateListener {
        void onDontShowAgain(Dialog dialog);

        void onUpdate(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
