/*
 * Click handler that dismisses the dialog it was built with; the owner activity is held alongside
 * it.
 */
package videoplayer.listeners;

import android.app.Dialog;
import android.view.View;

import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;

public class DismissClickListener implements View.OnClickListener {
	public final ZoomablePlayerScreenActivity2 owner;
	public final Dialog dialog;
	
	public DismissClickListener(ZoomablePlayerScreenActivity2 owner, Dialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		dialog.dismiss();
	}
}
