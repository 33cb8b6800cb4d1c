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
		// Each click starts a new timer without cancelling earlier ones, so the first to expire
		// finishes the activity.
		new SleepTimer(activity, timeMillis, 1000L).start();
		dialog.dismiss();
	}
}
