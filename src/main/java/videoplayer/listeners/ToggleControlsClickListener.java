/*
 * Click handler that flips the activity's rotationUnlocked flag and shows or hides the on-screen
 * control layouts to match. When the flag goes from true to false, the timer, floating and screen
 * layouts become visible and the controls strip scrolls to its right end after the next layout.
 * When it goes to false-to-true, those layouts and the equalizer layout are hidden.
 */
package videoplayer.listeners;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;

public class ToggleControlsClickListener implements View.OnClickListener {
	public final ZoomablePlayerScreenActivity2 activity;
	
	public ToggleControlsClickListener(ZoomablePlayerScreenActivity2 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		Log.e("Tag", "Value--" + activity.rotationUnlocked);
		if (activity.rotationUnlocked)
		{
			
			// The flag is set before any view is touched, so it still flips if a layout is null;
			// the error is printed.
			try {
				activity.rotationUnlocked=false;	
				activity.timerLayout.setVisibility(View.VISIBLE);
				activity.floatingLayout.setVisibility(View.VISIBLE);
				activity.screenLayout.setVisibility(View.VISIBLE);
			}
			catch(Exception e){e.printStackTrace();}
			
			try{
			// The listener removes itself after the next layout pass, which scrolls the controls to
			// the right end.
			activity.controlsScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					activity.controlsScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					activity.controlsScrollView.post(new Runnable() {
						public void run() {
							activity.controlsScrollView.fullScroll( ScrollView.FOCUS_RIGHT );
						}
					});                      
				}
			});
			}
			catch(Exception e){e.printStackTrace();}
			
			
		}
		else
		{
			try {
				activity.rotationUnlocked=true;
				activity.timerLayout.setVisibility(View.GONE);
				activity.floatingLayout.setVisibility(View.GONE);
				activity.screenLayout.setVisibility(View.GONE);
				// This branch also hides the equalizer, while the other branch leaves it as it is.
				activity.equalizerLayout.setVisibility(View.GONE);
			}
			catch(Exception e){e.printStackTrace();}
			
		}
	}
}
