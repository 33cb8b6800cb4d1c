/*
 * Audio-language dialog listener that only keeps a final reference to the player screen activity;
 * it declares no callback methods of its own.
 */
package videoplayer.listeners;

import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;

import app.dialog.AudioLanguageDialog;

public class ActivityHolderListener implements AudioLanguageDialog.AudioLanguageListener {
	public final ZoomablePlayerScreenActivity2 activity;
	
	public ActivityHolderListener(ZoomablePlayerScreenActivity2 activity)
	{
		this.activity = activity;
	}
}
