/*
 * Applies the choice made in the subtitle file dialog. It stores the index on the activity and
 * saves the choice under the current video's file name, then either clears the captions or loads
 * the chosen SubRip file into the player. Finally it dismisses the dialog and hides the system
 * bars again.
 */
package videoplayer.listeners;

import android.app.Dialog;
import android.view.View;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.videoplayer.subtitle.ZoomableCaptionsView;
import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;

import app.dialog.SubtitleFileDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

public class SubtitleSelectListener implements SubtitleFileDialog.SubtitleSelectionListener {
	public final ZoomablePlayerScreenActivity2 activity;
	public final ArrayList subtitlePaths;
	
	public SubtitleSelectListener(ZoomablePlayerScreenActivity2 activity, ArrayList subtitlePaths)
	{
		this.activity = activity;
		this.subtitlePaths = subtitlePaths;
	}

	@Override
	public void onSubtitleChosen(Dialog dialog, int index) 
	{
		activity.subtitleIndex = index;
		
		// An index of -1 means no subtitle: an empty path is saved, and the captions view loses
		// its file and gets an empty cue map, so nothing is drawn.
		if (index == -1)
		{
			MyApplication.setSubTitle(activity,new File(activity.currentPath).getName(), "");
			ZoomableCaptionsView captionsView = activity.videoPlayer.captionsView;
			captionsView.file = null;
			captionsView.cues = new TreeMap<>();
		}
		else
		{
			// Elements of subtitlePaths must be Strings and the index must lie within the list, or
			// this throws before the dialog is dismissed.
			MyApplication.setSubTitle(activity, new File(activity.currentPath).getName(), new File((String) subtitlePaths.get(index)).getAbsolutePath());
			activity.videoPlayer.load(
					new File((String) subtitlePaths.get(index)),
					ZoomableCaptionsView.Format.SUBRIP
				);
		}
		
		dialog.dismiss();


		// The dialog can bring the system bars back, so the navigation and status bars are hidden
		// again after it closes.
		activity.getWindow().getDecorView().setSystemUiVisibility(
			View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_FULLSCREEN);
	}
}
