package videoplayer.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;

public class StartSleepTimerClickListener implements View.OnClickListener {
	public final ZoomablePlayerScreenActivity2 activity;
	public final Dialog dialog;
	
	public StartSleepTimerClickListener(ZoomablePlayerScreenActivity2 activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		Log.e("Tag", "Duretion--" + activity.getTimeMillis());
		long timeMillis = activity.getTimeMillis();
		// A new timer replaces the one set before, so the last time set is the one that counts.
		if (activity.sleepTimer != null) {
			activity.sleepTimer.cancel();
		}
		activity.sleepTimer = new SleepTimer(activity, timeMillis, 1000L).start();
		dialog.dismiss();
	}
}
