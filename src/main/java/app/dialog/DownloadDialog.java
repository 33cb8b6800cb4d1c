/*
 * Shows a dialog during a subtitle download and lets the user cancel that download. Its cancel
 * button reaches the search controller through the host, which it casts to DialogPresenter. The
 * button cancels the controller's pending call if one exists, then dismisses the dialog. The host
 * comes only from the constructor, so an instance re-made by the framework has none and closes
 * itself in onStart.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.tech.filemanager.R;

import app.subtitle.adapter.SubtitleSearchController;
import app.subtitle.ui.DialogPresenter;

@SuppressLint("ValidFragment")
public class DownloadDialog extends DialogFragment {
    public Activity activity;

    public Dialog dialog;

    public DownloadHost host;

    @SuppressLint("ValidFragment")
    public DownloadDialog(DownloadHost host) {
        this.host = host;
    }

    public DownloadDialog() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-made by the framework (e.g. after a rotation) it has lost what its constructor
        // was given, so it closes instead of offering buttons that cannot work.
        if (host == null) dismiss();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Any exception while building the view is printed, and the dialog assigned so far is
        // returned; that is null if creating the Dialog itself failed.
        try {
            this.activity = getActivity();

            this.dialog = new Dialog(getActivity());
            this.dialog.requestWindowFeature(1);
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            this.dialog.setContentView(R.layout.dialog_download);
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the screen width and
            // is only as tall as its content.
            this.dialog.getWindow().setLayout(-1, -2);
            ((TextView) this.dialog.findViewById(R.id.btn_cancle)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host must be a DialogPresenter, because its controller chain is the only
                    // route to the search controller.
                    DialogPresenter dialogPresenter = (DialogPresenter) DownloadDialog.this.host;
                    SubtitleSearchController searchController = dialogPresenter.controller.presenter;
                    Log.i(searchController.toString(), "Check if can stop downloading subtitle");
                    // With no pending call there is nothing to cancel, and only the dialog closes.
                    if (searchController.pendingCall != null) {
                        Log.i(searchController.toString(), "Send signal for stopping subtitle download process");
                        searchController.pendingCall.cancel();
                    }
                    DownloadDialog.this.dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.dialog;
    }

    public interface DownloadHost {
    }
}
