/*
 * Plays videos from the "path" and "list" extras and walks that list with next and previous.
 * play(index) is the one entry point: it saves where the current video stopped, clears per-video
 * state, gives the file to the player and restarts the movie information loader. The player
 * answers through PlayerListener: when ready, the resume position, audio track and subtitle kept
 * per file name in MyApplication are restored and the file goes to the recent queue; progress
 * keeps the resume time current, and completion rewinds it and moves on. An options bar added to
 * the player's controls opens the queue, audio and more-options dialogs, while showSubtitleSetting
 * and bindDialogViews serve the subtitle and sleep timer dialogs.
 */
package com.tech.filemanager.videoplayer.view;

import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.ContentValues;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;
import com.tech.filemanager.opensubtitlelibrary.MovieInfoLoader;
import com.tech.filemanager.videoplayer.subtitle.ZoomableCaptionsView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.dialog.AudioLanguageDialog;
import app.dialog.RecentQueueDialog;
import app.dialog.SubtitleFileDialog;
import app.dialog.VideoMoreDialog;
import app.recent.RecentQueueDatabase;
import app.ui.widget.FileUtils;
import subtitles.GetServiceRequest;
import videoplayer.listeners.ActivityHolderListener;
import videoplayer.listeners.BackspaceClickListener;
import videoplayer.listeners.ClearClickListener;
import videoplayer.listeners.DigitButtonClickListener;
import videoplayer.listeners.DismissClickListener;
import videoplayer.listeners.PlayerListener;
import videoplayer.listeners.SleepTimeClickListener;
import videoplayer.listeners.StartSleepTimerClickListener;
import videoplayer.listeners.SubtitleSelectListener;
import videoplayer.listeners.ToggleControlsClickListener;

/**
 * Plays a video of a list ("path" and "list" extras): next and previous in the list, the recent
 * queue, subtitles, audio tracks and a sleep timer. Position, audio track and subtitle are kept
 * per video (by file name) through MyApplication.
 */
public class ZoomablePlayerScreenActivity2 extends AppCompatActivity implements PlayerListener,
		LoaderManager.LoaderCallbacks<GetServiceRequest> {

	/**
	 * restartLoader with this id in play() drops the loader of the previous video, so its answer
	 * does not reach the new one.
	 */
	public static final int MOVIE_INFO_LOADER = 15;

	/** The videos that next and previous walk through. */
	public static ArrayList<String> playlist = new ArrayList<>();
	/**
	 * Position in playlist of the video playing; playNext and playPrevious only step it within
	 * 0..size-1.
	 */
	public int currentIndex;

	public String moviePath;
	public String currentPath;
	public VideoItem videoItem;
	/** What the subtitles service knows of the current video; null until it answers. */
	public GetServiceRequest movieInfo;

	public ZoomableVideoPlayer videoPlayer;
	/** Row of the subtitle list in use; -1 for none. */
	public int subtitleIndex = -1;
	/**
	 * Filled by the player in onResume as parallel lists: audioLanguages[i] labels track
	 * audioTrackIds[i], and the saved language is an index into both.
	 */
	public ArrayList<String> audioLanguages = new ArrayList<>();
	public ArrayList<Integer> audioTrackIds = new ArrayList<>();

	/** True while the extra tools (timer, floating, screen) are hidden. */
	public boolean rotationUnlocked = true;
	public HorizontalScrollView controlsScrollView;
	public View timerLayout;
	public View floatingLayout;
	public View screenLayout;
	public View equalizerLayout;

	public TimeBuffer timeBuffer;
	public TextView hoursView;
	public TextView minutesView;
	public TextView secondsView;
	/** The sleep timer running now; a new one replaces it. */
	public CountDownTimer sleepTimer;

	public RecentQueueDatabase recentQueue;

	public static class VideoItem {
		public final String path;
		public final String title;

		public VideoItem(String path) {
			this.path = path;
			this.title = FileUtils.stripExtension(new File(path).getName());
		}
	}

	/**
	 * Digits typed on the sleep timer's keypad, read as hhmmss from the right.
	 */
	public static class TimeBuffer {
		/**
		 * Changes to digits show in padded only after padDigits runs again.
		 */
		public final StringBuilder digits = new StringBuilder();
		public final int bufferLength;
		/** The digits with zeros in front, bufferLength long. */
		public String padded;

		public TimeBuffer(int bufferLength) {
			this.bufferLength = bufferLength;
			padDigits();
		}

		/**
		 * With bufferLength 6 and digits "130", padded becomes "000130"; with more digits than
		 * bufferLength the loop adds nothing and padded is the digits as they are.
		 */
		public void padDigits() {
			StringBuilder sb = new StringBuilder();
			for (int i = digits.length(); i < bufferLength; i++) {
				sb.append('0');
			}
			padded = sb.append(digits).toString();
		}
	}

	/**
	 * Hands VideoMoreDialog this activity as its owner.
	 */
	public static class MoreOptionsOwner implements VideoMoreDialog.Owner {
		public final ZoomablePlayerScreenActivity2 this$0;

		public MoreOptionsOwner(ZoomablePlayerScreenActivity2 activity) {
			this.this$0 = activity;
		}
	}

	/** Opens the recent queue, from which a video can be played. */
	public static class PlaylistDialog implements View.OnClickListener {
		public final ZoomablePlayerScreenActivity2 activity;

		public PlaylistDialog(ZoomablePlayerScreenActivity2 activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// A new dialog on each tap; its callback reaches the activity through
			// PlaylistDialogListener and this host.
			new RecentQueueDialog(new PlaylistDialogListener(this))
					.show(activity.getSupportFragmentManager(), "RecentQueueDialog");
		}
	}

	public static class PlaylistDialogListener implements RecentQueueDialog.QueueCallback {
		public final PlaylistDialog host;

		public PlaylistDialogListener(PlaylistDialog host) {
			this.host = host;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zoomable_player_screen);
		recentQueue = new RecentQueueDatabase(this);
		videoPlayer = findViewById(R.id.video_player);
		// The listener is set before play() runs, so the first video's callbacks already arrive
		// here.
		videoPlayer.setPlayerListener(this);

		// Inflated against the controls view for its layout params but not attached, then inserted
		// at index 1, after the controls' first child.
		View bar = LayoutInflater.from(this).inflate(R.layout.player_options_bar, (ViewGroup) videoPlayer.controlsView, false);
		((ViewGroup) videoPlayer.controlsView).addView(bar, 1);
		// The layout's root is the scroll view itself, so the inflated bar is cast to it.
		controlsScrollView = (HorizontalScrollView) bar;
		timerLayout = bar.findViewById(R.id.player_option_timer);
		floatingLayout = bar.findViewById(R.id.player_option_floating);
		screenLayout = bar.findViewById(R.id.player_option_screen);
		equalizerLayout = bar.findViewById(R.id.player_option_equalizer);
		bar.findViewById(R.id.player_option_playlist).setOnClickListener(new PlaylistDialog(this));
		bar.findViewById(R.id.player_option_audio).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAudioLanguages();
			}
		});
		bar.findViewById(R.id.player_option_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new VideoMoreDialog(new MoreOptionsOwner(ZoomablePlayerScreenActivity2.this))
						.show(getSupportFragmentManager(), "VideoMoreDialog");
			}
		});
		bar.findViewById(R.id.player_option_toggle).setOnClickListener(new ToggleControlsClickListener(this));
		timerLayout.setOnClickListener(new SleepTimeClickListener(this));
		floatingLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Picture-in-picture needs Android O; below it the tap does nothing.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
				}
			}
		});
		screenLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles between landscape and portrait; any other requested orientation, such as
				// unspecified, goes to landscape first.
				setRequestedOrientation(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
						? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		});
		videoPlayer.previousButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playPrevious();
			}
		});
		videoPlayer.nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playNext();
			}
		});

		String path = getIntent().getStringExtra("path");
		ArrayList<String> list = getIntent().getStringArrayListExtra("list");
		// A missing or empty list becomes a one-item list of path. playlist is static, so every
		// instance of this screen shares it.
		playlist = list != null && !list.isEmpty() ? list : new ArrayList<>(Arrays.asList(path));
		int index = playlist.indexOf(path);
		// With list [a, b, c] and path b, play(1); a path not in the list starts at 0.
		play(index >= 0 ? index : 0);
	}

	/**
	 * Plays the video at that place of the playlist, keeping where the current one stopped.
	 */
	public void play(int index) {
		// Must run before currentIndex and currentPath change, because it stores under the name of
		// the video still in currentPath.
		saveResumeTime();
		currentIndex = index;
		moviePath = playlist.get(index);
		currentPath = moviePath;
		videoItem = new VideoItem(currentPath);
		// Per-video state is cleared so the previous video's tracks, subtitle row and service
		// answer are not applied to this one.
		subtitleIndex = -1;
		audioLanguages.clear();
		audioTrackIds.clear();
		movieInfo = null;
		videoPlayer.reset();
		videoPlayer.getToolbar().setTitle(new File(currentPath).getName());
		videoPlayer.setSource(Uri.fromFile(new File(currentPath)));
		Bundle bundle = new Bundle();
		// The key must match what onCreateLoader reads.
		bundle.putString("MoviePath", currentPath);
		LoaderManager.getInstance(this).restartLoader(MOVIE_INFO_LOADER, bundle, this);
	}

	public void playNext() {
		// At the last video this does nothing; playPrevious likewise at the first.
		if (currentIndex + 1 < playlist.size()) {
			play(currentIndex + 1);
		}
	}

	public void playPrevious() {
		if (currentIndex > 0) {
			play(currentIndex - 1);
		}
	}

	public String videoName() {
		return new File(currentPath).getName();
	}

	public void saveResumeTime() {
		// On the first play() currentPath is still null, so nothing is written.
		if (currentPath != null && videoPlayer.prepared) {
			MyApplication.setResumeTime(this, videoName(), videoPlayer.getCurrentPosition());
		}
	}

	/**
	 * Moves the video to the top of the recent queue.
	 */
	public void recordRecentQueue(String path, long duration) {
		try {
			// The path's earlier row is removed before the insert, so the video moves to the top
			// rather than being listed twice.
			recentQueue.removeByPath(path);
			ContentValues values = new ContentValues();
			values.put("path", path);
			values.put("duration", String.valueOf(duration));
			recentQueue.getWritableDatabase().insert("RecentQueue", null, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The .srt files in the video's folder, by name.
	 */
	public ArrayList<String> subtitlePaths() {
		ArrayList<String> paths = new ArrayList<>();
		File[] files = new File(currentPath).getParentFile().listFiles();
		if (files != null) {
			// Files sort by path, so a subtitle's row is the same in the dialog and in the indexOf
			// lookup of onResume.
			Arrays.sort(files);
			for (File file : files) {
				if (file.isFile() && file.getName().toLowerCase().endsWith(".srt")) {
					paths.add(file.getAbsolutePath());
				}
			}
		}
		return paths;
	}

	public static void showSubtitleSetting(ZoomablePlayerScreenActivity2 activity) {
		ArrayList<String> paths = activity.subtitlePaths();
		// subtitleIndex marks the row in use; -1 marks none.
		new SubtitleFileDialog(new SubtitleSelectListener(activity, paths), paths, activity.subtitleIndex)
				.show(activity.getSupportFragmentManager(), "SubtitleFileDialog");
	}

	public void showAudioLanguages() {
		new AudioLanguageDialog(new ActivityHolderListener(this), audioLanguages, videoPlayer.selectedAudioIndex)
				.show(getSupportFragmentManager(), "AudioLanguageDialog");
	}

	/**
	 * Binds the sleep timer dialog: its keypad, the time it shows and its buttons.
	 */
	public static void bindDialogViews(ZoomablePlayerScreenActivity2 activity, Dialog dialog) {
		// A fresh six-digit buffer (hhmmss) each time the dialog is bound, so digits typed earlier
		// are dropped; the first updateTimeViews shows 00 00 00.
		activity.timeBuffer = new TimeBuffer(6);
		activity.hoursView = dialog.findViewById(R.id.sleep_hours);
		activity.minutesView = dialog.findViewById(R.id.sleep_minutes);
		activity.secondsView = dialog.findViewById(R.id.sleep_seconds);
		int[] digits = {R.id.sleep_digit_0, R.id.sleep_digit_1, R.id.sleep_digit_2, R.id.sleep_digit_3,
				R.id.sleep_digit_4, R.id.sleep_digit_5, R.id.sleep_digit_6, R.id.sleep_digit_7,
				R.id.sleep_digit_8, R.id.sleep_digit_9};
		for (int id : digits) {
			((Button) dialog.findViewById(id)).setOnClickListener(new DigitButtonClickListener(activity));
		}
		dialog.findViewById(R.id.sleep_backspace).setOnClickListener(new BackspaceClickListener(activity));
		dialog.findViewById(R.id.sleep_clear).setOnClickListener(new ClearClickListener(activity));
		dialog.findViewById(R.id.sleep_start).setOnClickListener(new StartSleepTimerClickListener(activity, dialog));
		dialog.findViewById(R.id.sleep_cancel).setOnClickListener(new DismissClickListener(activity, dialog));
		activity.updateTimeViews();
	}

	public void updateTimeViews() {
		String padded = timeBuffer.padded;
		int n = padded.length();
		// For "000130": hours "00", minutes "01", seconds "30". Hours take all but the last four
		// characters, so a longer padded string widens only the hours.
		hoursView.setText(padded.substring(0, n - 4));
		minutesView.setText(padded.substring(n - 4, n - 2));
		secondsView.setText(padded.substring(n - 2));
	}

	/**
	 * The typed time in milliseconds; minutes and seconds above 59 carry over.
	 */
	public long getTimeMillis() {
		String padded = timeBuffer.padded;
		int n = padded.length();
		long hours = Long.parseLong(padded.substring(0, n - 4));
		long minutes = Long.parseLong(padded.substring(n - 4, n - 2));
		long seconds = Long.parseLong(padded.substring(n - 2));
		// Each part is taken as a number, so "009000" gives (0 * 60 + 90) * 60 * 1000 = 5,400,000
		// ms, 90 minutes; this is how minutes and seconds above 59 carry over.
		return ((hours * 60 + minutes) * 60 + seconds) * 1000L;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The position is saved before pausing; onDestroy likewise saves before release.
		saveResumeTime();
		videoPlayer.pause();
	}

	@Override
	protected void onDestroy() {
		saveResumeTime();
		videoPlayer.release();
		super.onDestroy();
	}

	// PlayerListener

	/**
	 * The video is ready: it goes back to where it stopped, with the audio track and subtitle
	 * chosen for it.
	 */
	@Override
	public void onResume(ZoomableVideoPlayer player) {
		String name = videoName();
		long resume = MyApplication.getResumeTime(this, name);
		// A stored time of 0, or one at or past the end, leaves the video starting from the
		// beginning.
		if (resume > 0 && resume < player.getDuration()) {
			player.seekTo((int) resume);
		}
		// The player fills both lists here, so the stored language index is checked against the
		// track count for this file.
		player.getAudioTracks(audioLanguages, audioTrackIds);
		int language = MyApplication.getLanguage(this, name);
		if (language >= 0 && language < audioTrackIds.size()) {
			try {
				// A track that cannot be selected is logged, and the player keeps the track it
				// had.
				player.selectAudioTrack(audioTrackIds.get(language), language);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String subtitle = MyApplication.getSubTitle(this, name);
		// An empty string means no subtitle was chosen; the file must also still exist.
		if (!subtitle.equals("") && new File(subtitle).isFile()) {
			// A saved subtitle that is no longer among the folder's .srt files gives -1 here, yet
			// it is still loaded.
			subtitleIndex = subtitlePaths().indexOf(subtitle);
			player.load(new File(subtitle), ZoomableCaptionsView.Format.SUBRIP);
		}
		// Each time the player is ready the video goes to the top of the recent queue with its
		// duration.
		recordRecentQueue(currentPath, player.getDuration());
	}

	@Override
	public void onProgress(int seconds) {
		if (videoPlayer.isPlaying()) {
			// Stored only while playing, in whole seconds converted to milliseconds.
			MyApplication.setResumeTime(this, videoName(), seconds * 1000L);
		}
	}

	@Override
	public void onCompletion(ZoomableVideoPlayer player) {
		// A video seen to the end starts from the beginning next time.
		MyApplication.setResumeTime(this, videoName(), 0);
		// Past the last video only the resume time is reset and playback stops there.
		if (currentIndex + 1 < playlist.size()) {
			// Clearing currentPath makes the saveResumeTime at the top of play() skip, so the end
			// position does not overwrite the zero just stored.
			currentPath = null;
			playNext();
		}
	}

	@Override
	public void onError(ZoomableVideoPlayer player, Exception e) {
		Log.e("ZoomablePlayer", "Cannot play " + currentPath, e);
		player.getToolbar().setSubtitle("This video cannot be played");
	}

	@Override
	public void onPlayStateChanged(ZoomableVideoPlayer player, boolean isPlaying) {
	}

	@Override
	public void onStart(ZoomableVideoPlayer player) {
		// A negative hideDelay means the controls are not hidden on their own; removing before
		// posting leaves one pending hide at most.
		if (player.hideDelay >= 0) {
			player.handler.removeCallbacks(player.hideControlsRunnable);
			player.handler.postDelayed(player.hideControlsRunnable, player.hideDelay);
		}
	}

	@Override
	public void onPause(ZoomableVideoPlayer player) {
		// On pause the pending hide is cancelled and the controls stay shown.
		player.handler.removeCallbacks(player.hideControlsRunnable);
		player.showControls();
	}

	@Override
	public void onStop(ZoomableVideoPlayer player) {
	}

	// LoaderCallbacks of the movie information

	@Override
	public Loader<GetServiceRequest> onCreateLoader(int id, Bundle args) {
		// The path comes from the bundle built in play().
		return new MovieInfoLoader(args.getString("MoviePath"), this);
	}

	@Override
	public void onLoadFinished(Loader<GetServiceRequest> loader, GetServiceRequest data) {
		movieInfo = data;
		// The toolbar subtitle changes only when the service gave a movie name.
		if (data != null && data.movieName != null) {
			videoPlayer.getToolbar().setSubtitle(data.movieName);
		}
	}

	@Override
	public void onLoaderReset(Loader<GetServiceRequest> loader) {
		movieInfo = null;
	}
}
