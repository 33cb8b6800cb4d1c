/*
 * A small menu dialog offers three actions for the video player: subtitle settings, subtitle
 * download and close. The Owner passed in is cast to
 * ZoomablePlayerScreenActivity2.MoreOptionsOwner when an action runs, and its this$0 field
 * supplies the player activity. An Owner of any other type makes those clicks throw
 * ClassCastException.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tech.filemanager.R;
import com.tech.filemanager.opensubtitlelibrary.Module.Models.downloadSubtitles.DownloadSubtitlesActivity;
import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;

import subtitle.SubtitleQuery;
import app.ui.widget.FileUtils;

import java.io.File;

@SuppressLint("ValidFragment")
public class VideoMoreDialog extends DialogFragment {
    /**
     * Owner is an empty interface, so only a MoreOptionsOwner instance works with the click
     * handlers below.
     */
    public Owner owner;
    public Dialog dialog;

    public VideoMoreDialog(Owner owner) {
        this.owner = owner;
    }

    public VideoMoreDialog() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-made by the framework (e.g. after a rotation) it has lost what its constructor
        // was given, so it closes instead of offering buttons that cannot work.
        if (owner == null) dismiss();
    }

    public interface Owner {}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base class's Dialog is discarded. A plain Dialog is built instead, with no title bar
        // and a transparent window background.
        super.onCreateDialog(savedInstanceState);

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_videoplayer_more);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView showView = dialog.findViewById(R.id.tv_show);
        TextView subtitleView = dialog.findViewById(R.id.tv_subtitle);
        RelativeLayout closeLayout = dialog.findViewById(R.id.rl_close);

        showView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the player activity to its static subtitle-settings method, then closes
                // the menu.
                ZoomablePlayerScreenActivity2.showSubtitleSetting(
                        ((ZoomablePlayerScreenActivity2.MoreOptionsOwner) owner).this$0);
                dialog.dismiss();
            }
        });

        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZoomablePlayerScreenActivity2.MoreOptionsOwner moreOwner =
                        (ZoomablePlayerScreenActivity2.MoreOptionsOwner) owner;
                // The menu is dismissed before the download screen is started.
                dialog.dismiss();
                ZoomablePlayerScreenActivity2 activity = moreOwner.this$0;
                String title = activity.videoItem.title;
                // The query carries the video's title, path and byte size, and File.length gives 0
                // for a missing file. The display name is the file name passed through
                // FileUtils.stripExtension.
                DownloadSubtitlesActivity.start(activity,
                        new SubtitleQuery(title, activity.currentPath,
                                Double.valueOf(new File(moreOwner.this$0.currentPath).length())),
                        FileUtils.stripExtension(new File(moreOwner.this$0.currentPath).getName()));
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Back and a tap outside also close the menu, in addition to the rl_close row.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
