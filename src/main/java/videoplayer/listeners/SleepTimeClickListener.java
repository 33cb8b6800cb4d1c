/*
 * Click handler that opens the sleep-time dialog over the player screen and then wires up the
 * dialog's views through the activity's static bindDialogViews. Any failure while building or
 * showing the dialog is printed and swallowed, so the click then has no effect.
 */
package videoplayer.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.tech.filemanager.R;
import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;

public class SleepTimeClickListener implements View.OnClickListener {
	public final ZoomablePlayerScreenActivity2 activity;
	
	public SleepTimeClickListener(ZoomablePlayerScreenActivity2 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		try 
		{
			final Dialog dialog = new Dialog(activity);
			// With both cancel paths off, neither back nor an outside tap closes the dialog; only
			// its own views can close it.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(R.layout.activity_sleep_time_dialog);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			dialog.show();
			// If binding fails, the error is printed and the dialog stays on screen unwired.
			try 
			{
				ZoomablePlayerScreenActivity2.bindDialogViews(activity, dialog);
			}
			catch (Exception e) {e.printStackTrace();}
		}
		catch (Exception e) {e.printStackTrace();}
	}
}
