package videoplayer.listeners;

import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;
import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2.PlaylistDialog.PlaylistDialogListener;

import java.util.ArrayList;

import queue.QueueEntry;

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
		ZoomablePlayerScreenActivity2 activity2 = parent.owner.activity;
		// Elements of subtitles must be QueueEntry objects or the cast throws; that entry's
		// position is recorded with moviePath.
		activity2.recordRecentQueue(activity2.moviePath, ((QueueEntry)subtitles.get(index)).position);
	}
}
