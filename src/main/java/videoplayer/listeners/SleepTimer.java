/*
 * Countdown that closes the player screen when the set time runs out; the ticks in between do
 * nothing.
 */
package videoplayer.listeners;

import android.os.CountDownTimer;

import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;

public class SleepTimer extends CountDownTimer {
	public final ZoomablePlayerScreenActivity2 activity;
	
	/**
	 * millisInFuture is the total delay and countDownInterval the tick spacing, as in
	 * CountDownTimer.
	 */
	public SleepTimer(ZoomablePlayerScreenActivity2 activity, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() 
	{
		activity.finish();
	}
	
	@Override
	public void onTick(long millisUntilFinished) {}
}
