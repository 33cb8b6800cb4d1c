/*
 * Click handler for a backspace key on the time-entry keypad: it drops the last typed digit from
 * the activity's time buffer, calls padDigits and then refreshes the time views.
 */
package videoplayer.listeners;

import android.view.View;

import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;

public class BackspaceClickListener implements View.OnClickListener {
	public final ZoomablePlayerScreenActivity2 activity;
	
	public BackspaceClickListener(ZoomablePlayerScreenActivity2 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		ZoomablePlayerScreenActivity2.TimeBuffer time = activity.timeBuffer;
		
		// On an empty buffer the delete is skipped, because deleteCharAt(-1) would throw.
		if (time.digits.length() > 0)
		{
			time.digits.deleteCharAt(time.digits.length() - 1);
		}
		time.padDigits();
		activity.updateTimeViews();
	}
}
