package videoplayer.listeners;

import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;
import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2.PlaylistDialogListener;

import java.util.ArrayList;

import model.QueueItem;

public class ShowSubtitleRunnable implements Runnable {
	public final PlaylistDialogListener parent;
	public final ArrayList subtitles;
	public final int index;
	
	public ShowSubtitleRunnable(PlaylistDialogListener parent, ArrayList subtitles, int index)
	{
		this.parent = parent;
		this.subtitles = subtitles;
		this.index = index;
	}

	@Override
	public void run() 
	{
		ZoomablePlayerScreenActivity2 activity2 = parent.host.activity;
		// Elements of subtitles must be QueueItem objects or the cast throws; that entry's
		// duration is recorded with moviePath.
		activity2.recordRecentQueue(activity2.moviePath, ((QueueItem)subtitles.get(index)).duration);
	}
}
