package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tech.filemanager.R;

import app.ui.widget.ByteUnit;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileInfoDialog extends DialogFragment {

    public String filePath;
    public Dialog dialog;
    public Button okButton;

    public Activity activity;

    @SuppressLint("ValidFragment")
    public FileInfoDialog(String filePath) {
        this.filePath = filePath;
    }

    public FileInfoDialog() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-made by the framework (e.g. after a rotation) it has lost what its constructor
        // was given, so it closes instead of offering buttons that cannot work.
        if (filePath == null) dismiss();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Any failure here is logged and the dialog is still returned, with whatever was filled in
        // before the failure.
        try {

            activity = getActivity();

            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_information);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            okButton = dialog.findViewById(R.id.btn_ok);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            TextView nameView = dialog.findViewById(R.id.tv_name);
            TextView pathView = dialog.findViewById(R.id.tv_path);
            TextView sizeView = dialog.findViewById(R.id.tv_size);
            TextView dateView = dialog.findViewById(R.id.tv_date);


            //-----If no sub folder in the main folder then selected file length show

            double totallfilesize = 0;

            File file_ = new File(filePath);
            totallfilesize = file_.length();

            try {

                //-----If sub folder in the main folder then sub folder all file length


                File mainDirectory = new File(filePath);
                // This adds every child and everything nested below it, on top of the entry's own
                // length. For a plain file listFiles returns null, the loop throws, and the catch
                // leaves the total as the file's own length.
                File[] files = mainDirectory.listFiles();

                for (int i = 0; i < files.length; i++) {
                    try {
                        totallfilesize = totallfilesize + entrySize(files[i]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception ex) {

                ex.printStackTrace();
            }

            // If one label fails, the labels after it keep their layout text and the exception is
            // logged.
            try {

                File file = new File(filePath);

                nameView.setText(file.getName());
                pathView.setText(file.getAbsolutePath());

                String total_size = "";

                // The int casts cut the total to whole units, and each step up needs strictly more
                // than 1024 of the smaller unit. So 1024 KB still prints "1024Kb", and 1.9 GB
                // prints "1Gb".
                if ((int) (totallfilesize / ByteUnit.KB.bytes) > 1024) {
                    if ((int) (totallfilesize / ByteUnit.MB.bytes) > 1024) {
                        total_size = (int) (totallfilesize / ByteUnit.GB.bytes) + "Gb";
                    } else {
                        total_size = (int) (totallfilesize / ByteUnit.MB.bytes) + "Mb";
                    }
                } else {
                    total_size = (int) (totallfilesize / ByteUnit.KB.bytes) + "Kb";
                }

                sizeView.setText(total_size);
                dateView.setText(new SimpleDateFormat(
                        "d MMM yyyy,HH:mm")
                        .format(new Date(file.lastModified())));

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {

            ex.printStackTrace();
        }
        return dialog;
    }

    private static long entrySize(File entry) {
        long size = entry.length();
        File[] children = entry.listFiles();
        if (children != null) {
            for (File child : children) {
                size += entrySize(child);
            }
        }
        return size;
    }

}
