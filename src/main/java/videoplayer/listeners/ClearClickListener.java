/*
 * Click handler that clears the activity's time-entry buffer: it sets the digit length to zero,
 * calls padDigits and then redraws the time views, in that order, so the views show the re-padded
 * value.
 */
package videoplayer.listeners;

import android.view.View;

import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;

public class ClearClickListener implements View.OnClickListener {
	public final ZoomablePlayerScreenActivity2 activity;
	
	public ClearClickListener(ZoomablePlayerScreenActivity2 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		ZoomablePlayerScreenActivity2.TimeBuffer time = activity.timeBuffer;
		time.digits.setLength(0);
		time.padDigits();
		activity.updateTimeViews();
	}
}
