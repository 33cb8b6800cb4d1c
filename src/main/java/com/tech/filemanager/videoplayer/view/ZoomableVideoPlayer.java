/*
 * Plays a video through one MediaPlayer drawn on a SurfaceView, with a seek bar, time texts,
 * captions and a controls layer that swipe gestures drive. setSource resets the player and
 * prepares the uri asynchronously. onPrepared then sets the prepared and canSeek flags, which gate
 * start, stop, seekTo and the position getters; it also tells the listener and may start playback.
 * While prepared, progressRunnable repeats on the main-thread handler and pushes the position
 * through showPosition to the bar, texts, captions and listener. reset, stop, onError and release
 * clear the flags; release also drops every pending handler message and frees the MediaPlayer, so
 * it belongs last.
 */
package com.tech.filemanager.videoplayer.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tech.filemanager.R;
import com.tech.filemanager.videoplayer.subtitle.ZoomableCaptionsView;

import java.io.File;
import java.util.List;

import app.ui.widget.FileUtils;
import videoplayer.listeners.HideOnAnimationEndListener;
import videoplayer.listeners.OnSwipeTouchListener;
import videoplayer.listeners.PlayerListener;

/**
 * Video surface with its controls, captions and swipe gestures (seek sideways, brightness on the
 * left half and volume on the right half up and down), playing through Android's MediaPlayer.
 */
public class ZoomableVideoPlayer extends FrameLayout implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, SurfaceHolder.Callback,
		SeekBar.OnSeekBarChangeListener {

	/** Milliseconds of video per pixel of a sideways swipe. */
	public static final int SEEK_MS_PER_PIXEL = 100;
	/**
	 * Milliseconds between position updates while a video is prepared.
	 */
	public static final int PROGRESS_INTERVAL = 100;

	/**
	 * Made once in init and reused for every source; setSource and reset return it to idle, and
	 * release frees it.
	 */
	public MediaPlayer mediaPlayer;

	public PlayerListener listener;
	/**
	 * Main-thread handler for the progress and hide-controls runnables, so their view updates run
	 * on the thread that owns the views.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	public Uri source;
	/**
	 * True from onPrepared until stop, reset, release, onError or the next setSource; while false,
	 * start and stop do nothing and the position getters give 0.
	 */
	public boolean prepared;
	/**
	 * Set and cleared together with prepared here; seekTo and sideways swipes are ignored while it
	 * is false.
	 */
	public boolean canSeek;
	/** Whether playback was running when a seek swipe paused it. */
	public boolean wasPlaying;
	/**
	 * When true, onPrepared starts playback right after calling the listener's onResume.
	 */
	public boolean autoPlay = true;
	public boolean controlsLocked;
	/** Controls hide this many ms after being shown; a negative value keeps them shown. */
	public int hideDelay = 3000;
	/** The view being faded out; cleared when controls are shown again. */
	public View hideView;
	/**
	 * Index stored by selectAudioTrack; -1 until a track is chosen.
	 */
	public int selectedAudioIndex = -1;

	public SurfaceView surfaceView;
	public ZoomableCaptionsView captionsView;
	public View controlsView;
	public Toolbar toolbar;
	public SeekBar seekBar;
	public TextView positionText;
	public TextView durationText;
	public ImageButton playPauseButton;
	public ImageButton previousButton;
	public ImageButton nextButton;
	public View swipeInfoLayout;
	public ImageView swipeInfoIcon;
	public TextView seekInfoText;
	public TextView volumeInfoText;
	public TextView brightnessInfoText;
	public ProgressBar volumeProgressBar;
	public ProgressBar brightnessProgressBar;

	/**
	 * Posted by onStopTrackingTouch after hideDelay ms; it is removed when a seek-bar drag begins
	 * and by hideControls itself.
	 */
	public final Runnable hideControlsRunnable = new Runnable() {
		@Override
		public void run() {
			hideControls();
		}
	};

	public final Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			updateProgress();
			// Runs while a video is loaded, so playback restarted straight on the MediaPlayer
			// (as after a seek swipe) is followed too.
			if (prepared) {
				handler.postDelayed(this, PROGRESS_INTERVAL);
			}
		}
	};

	public ZoomableVideoPlayer(Context context) {
		super(context);
		init(context);
	}

	public ZoomableVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * The views are bound before the MediaPlayer is made because the click and touch listener
	 * setup below dereferences them.
	 */
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.zoomable_video_player, this, true);
		surfaceView = findViewById(R.id.player_surface);
		captionsView = findViewById(R.id.player_captions);
		controlsView = findViewById(R.id.player_controls);
		toolbar = findViewById(R.id.player_toolbar);
		seekBar = findViewById(R.id.player_seekbar);
		positionText = findViewById(R.id.player_position);
		durationText = findViewById(R.id.player_duration);
		playPauseButton = findViewById(R.id.player_play_pause);
		previousButton = findViewById(R.id.player_previous);
		nextButton = findViewById(R.id.player_next);
		swipeInfoLayout = findViewById(R.id.player_swipe_info);
		swipeInfoIcon = findViewById(R.id.player_swipe_icon);
		seekInfoText = findViewById(R.id.player_seek_info);
		volumeInfoText = findViewById(R.id.player_volume_info);
		brightnessInfoText = findViewById(R.id.player_brightness_info);
		volumeProgressBar = findViewById(R.id.player_volume_progress);
		brightnessProgressBar = findViewById(R.id.player_brightness_progress);

		// This view takes the MediaPlayer's prepare, completion, error and seek-complete
		// callbacks, the surface holder's callbacks and the seek bar's changes.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		mediaPlayer.setOnSeekCompleteListener(this);
		surfaceView.getHolder().addCallback(this);
		seekBar.setOnSeekBarChangeListener(this);
		playPauseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isPlaying()) {
					pause();
				} else {
					start();
				}
			}
		});
		// The controls layer covers the video, so it takes the gestures.
		controlsView.setOnTouchListener(new GestureListener(this));
	}

	public void setPlayerListener(PlayerListener listener) {
		this.listener = listener;
	}

	public Toolbar getToolbar() {
		return toolbar;
	}

	/**
	 * The flags drop first so no control acts on the old video. reset returns the MediaPlayer to
	 * idle so that setDataSource is allowed. prepareAsync returns at once, and onPrepared or
	 * onError follows later. A failure in these calls goes to the listener instead of being
	 * thrown.
	 */
	public void setSource(Uri uri) {
		source = uri;
		prepared = false;
		canSeek = false;
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(getContext(), uri);
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			if (listener != null) {
				listener.onError(this, e);
			}
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		canSeek = true;
		// The bar's range is the duration in ms, so its progress values are positions in ms.
		seekBar.setMax(mp.getDuration());
		durationText.setText(FileUtils.formatDuration(String.valueOf(mp.getDuration())));
		updateProgress();
		// The listener may seek to a saved position before playback starts.
		if (listener != null) {
			listener.onResume(this);
		}
		if (autoPlay) {
			start();
		}
	}

	/**
	 * An IllegalStateException from the MediaPlayer, as in a state where isPlaying is not allowed,
	 * reads as not playing.
	 */
	public boolean isPlaying() {
		try {
			return prepared && mediaPlayer.isPlaying();
		} catch (IllegalStateException e) {
			return false;
		}
	}

	/**
	 * Ignored until prepared. Removing the progress runnable before posting it keeps a single
	 * update loop when start is called while already playing.
	 */
	public void start() {
		if (!prepared) {
			return;
		}
		mediaPlayer.start();
		playPauseButton.setContentDescription("Pause");
		playPauseButton.setImageResource(R.drawable.ctl_pause);
		handler.removeCallbacks(progressRunnable);
		handler.post(progressRunnable);
		if (listener != null) {
			listener.onStart(this);
			listener.onPlayStateChanged(this, true);
		}
	}

	/**
	 * Acts only while playing. The final updateProgress shows exactly where playback stopped.
	 */
	public void pause() {
		if (!isPlaying()) {
			return;
		}
		mediaPlayer.pause();
		playPauseButton.setContentDescription("Play");
		playPauseButton.setImageResource(R.drawable.ctl_play);
		updateProgress();
		if (listener != null) {
			listener.onPause(this);
			listener.onPlayStateChanged(this, false);
		}
	}

	/**
	 * After stop the MediaPlayer must be prepared again before it can play, so the flags drop and
	 * the update loop ends; setSource is the way back.
	 */
	public void stop() {
		if (!prepared) {
			return;
		}
		mediaPlayer.stop();
		prepared = false;
		canSeek = false;
		handler.removeCallbacks(progressRunnable);
		if (listener != null) {
			listener.onStop(this);
			listener.onPlayStateChanged(this, false);
		}
	}

	/**
	 * Clamps the target to 0..duration: with a 60000 ms video, seekTo(75000) goes to 60000 and
	 * seekTo(-500) goes to 0.
	 */
	public void seekTo(int position) {
		if (!canSeek) {
			return;
		}
		int target = Math.max(0, Math.min(position, getDuration()));
		mediaPlayer.seekTo(target);
		// The seek completes later; the bar, time and captions show the target meanwhile.
		showPosition(target);
	}

	/**
	 * Gives 0 before preparation, so load and a swipe read a start of 0 instead of querying the
	 * MediaPlayer in an unprepared state.
	 */
	public int getCurrentPosition() {
		return prepared ? mediaPlayer.getCurrentPosition() : 0;
	}

	public int getDuration() {
		return prepared ? mediaPlayer.getDuration() : 0;
	}

	/**
	 * Drops the current video so that another can be set; the captions go with it.
	 */
	public void reset() {
		// The update loop stops before the flags drop and the MediaPlayer returns to idle. The
		// captions lose their file and cues and redraw for position 0.
		handler.removeCallbacks(progressRunnable);
		prepared = false;
		canSeek = false;
		mediaPlayer.reset();
		captionsView.file = null;
		captionsView.cues.clear();
		captionsView.update(0);
	}

	/**
	 * Every pending handler message is dropped before the MediaPlayer is freed, so no runnable
	 * touches it afterwards.
	 */
	public void release() {
		handler.removeCallbacksAndMessages(null);
		prepared = false;
		canSeek = false;
		mediaPlayer.release();
	}

	/**
	 * Draws the cue for the current position right away, so captions appear even while paused.
	 */
	public void load(File file, ZoomableCaptionsView.Format format) {
		captionsView.load(file, format);
		captionsView.update(getCurrentPosition());
	}

	/**
	 * Lists the audio tracks of the prepared video: their languages and their track numbers.
	 */
	public void getAudioTracks(List<String> languages, List<Integer> trackIds) {
		// Both lists grow in step, so languages.get(k) belongs to trackIds.get(k). A track id is
		// the index into getTrackInfo, the form that selectTrack takes. If a call throws, the
		// exception is printed and the lists keep whatever was already added.
		try {
			MediaPlayer.TrackInfo[] tracks = mediaPlayer.getTrackInfo();
			for (int i = 0; i < tracks.length; i++) {
				if (tracks[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
					languages.add(tracks[i].getLanguage());
					trackIds.add(i);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * trackId is an entry from getAudioTracks' trackIds; index is only stored.
	 */
	public void selectAudioTrack(int trackId, int index) {
		mediaPlayer.selectTrack(trackId);
		selectedAudioIndex = index;
	}

	/**
	 * Replaces the target that seekTo showed with the position the MediaPlayer actually reached.
	 */
	@Override
	public void onSeekComplete(MediaPlayer mp) {
		updateProgress();
	}

	public void updateProgress() {
		showPosition(getCurrentPosition());
	}

	/**
	 * position is in ms, while the listener gets whole seconds: 61500 gives 61.
	 */
	public void showPosition(int position) {
		seekBar.setProgress(position);
		positionText.setText(FileUtils.formatDuration(String.valueOf(position)));
		captionsView.update(position);
		if (listener != null) {
			listener.onProgress(position / 1000);
		}
	}

	/**
	 * A fade in progress counts as hidden, because hideControls sets hideView before the animation
	 * ends.
	 */
	public boolean isControlsVisible() {
		return controlsView.getVisibility() == View.VISIBLE && hideView == null;
	}

	/**
	 * Cancelling the animation and restoring alpha undoes a fade still running; clearing hideView
	 * makes isControlsVisible true again.
	 */
	public void showControls() {
		hideView = null;
		controlsView.animate().cancel();
		controlsView.setAlpha(1f);
		controlsView.setVisibility(View.VISIBLE);
	}

	/**
	 * Fades the controls to transparent over 300 ms, with HideOnAnimationEndListener receiving the
	 * end of the fade.
	 */
	public void hideControls() {
		handler.removeCallbacks(hideControlsRunnable);
		hideView = controlsView;
		controlsView.animate().alpha(0f).setDuration(300).setListener(new HideOnAnimationEndListener(this));
	}

	/**
	 * The update loop stops and the button shows play again. prepared stays true, so start may be
	 * called again.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		handler.removeCallbacks(progressRunnable);
		playPauseButton.setContentDescription("Play");
		playPauseButton.setImageResource(R.drawable.ctl_play);
		if (listener != null) {
			listener.onPlayStateChanged(this, false);
			listener.onCompletion(this);
		}
	}

	/**
	 * Returning true marks the error as handled, so the MediaPlayer does not also call
	 * onCompletion. what and extra are the MediaPlayer's codes, passed on in the message.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		prepared = false;
		canSeek = false;
		if (listener != null) {
			listener.onError(this, new Exception("Playback error " + what + " (" + extra + ")"));
		}
		return true;
	}

	/**
	 * The display can only be attached once the surface exists, which is why it happens here
	 * rather than in init.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mediaPlayer.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	/**
	 * Detaches the display from the destroyed surface; any failure is only printed.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		try {
			mediaPlayer.setDisplay(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only user drags seek. setProgress calls from showPosition report fromUser as false, so they
	 * do not loop back into seekTo.
	 */
	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		if (fromUser) {
			seekTo(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
		handler.removeCallbacks(hideControlsRunnable);
	}

	/**
	 * A negative hideDelay leaves the controls shown after the drag.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar bar) {
		if (hideDelay >= 0) {
			handler.postDelayed(hideControlsRunnable, hideDelay);
		}
	}

	/**
	 * Swipes on the video: sideways seeks, up and down sets brightness (left half) or volume
	 * (right half). The seek is applied when the finger lifts.
	 */
	public static class GestureListener extends OnSwipeTouchListener {
		public final ZoomableVideoPlayer player;
		/** Where the lifted finger seeks to; negative for no seek. */
		public float seekPosition = -1;
		/**
		 * Playback position in ms when the seek swipe began; onSwiping adds the swipe's offset to
		 * it.
		 */
		public int startPosition;
		/**
		 * Set at the start of a vertical swipe from where the finger went down: the right half
		 * adjusts volume, the left half brightness.
		 */
		public boolean adjustVolume;
		public int startVolume;
		public float startBrightness;

		public GestureListener(ZoomableVideoPlayer player) {
			this.player = player;
		}

		@Override
		public void onSwipe(Direction dir) {
			// Resetting to -1 means only a sideways swipe on a seekable video arms a seek. A
			// playing video is paused straight on the MediaPlayer, so the button and the listener
			// stay unchanged.
			seekPosition = -1;
			player.swipeInfoLayout.setVisibility(View.VISIBLE);
			player.swipeInfoIcon.setVisibility(View.VISIBLE);
			if (dir == Direction.LEFT || dir == Direction.RIGHT) {
				if (!player.canSeek) {
					return;
				}
				player.wasPlaying = player.isPlaying();
				startPosition = player.getCurrentPosition();
				seekPosition = startPosition;
				if (player.wasPlaying) {
					player.mediaPlayer.pause();
				}
				player.seekInfoText.setVisibility(View.VISIBLE);
			} else {
				adjustVolume = downX > player.getWidth() / 2f;
				if (adjustVolume) {
					AudioManager audio = (AudioManager) player.getContext().getSystemService(Context.AUDIO_SERVICE);
					startVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
					player.volumeProgressBar.setMax(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
					player.volumeProgressBar.setVisibility(View.VISIBLE);
					player.volumeInfoText.setVisibility(View.VISIBLE);
				} else if (player.getContext() instanceof Activity) {
					float brightness = ((Activity) player.getContext()).getWindow().getAttributes().screenBrightness;
					// screenBrightness is negative while the window follows the system setting; in
					// that case the swipe starts from 0.5.
					startBrightness = brightness < 0 ? 0.5f : brightness;
					player.brightnessProgressBar.setMax(100);
					player.brightnessProgressBar.setVisibility(View.VISIBLE);
					player.brightnessInfoText.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public void onSwiping(Direction dir, float amount) {
			if (dir == Direction.LEFT || dir == Direction.RIGHT) {
				if (seekPosition < 0) {
					return;
				}
				// amount is the distance swiped in pixels: 30 pixels left gives -3000 ms.
				int delta = (int) (amount * SEEK_MS_PER_PIXEL) * (dir == Direction.RIGHT ? 1 : -1);
				// From 90000 ms in a 120000 ms video, +40000 clamps to 120000, and the label shows
				// a shift of +30s, truncated to whole seconds.
				seekPosition = Math.max(0, Math.min(startPosition + delta, player.getDuration()));
				int shift = ((int) seekPosition - startPosition) / 1000;
				player.seekInfoText.setText(FileUtils.formatDuration(String.valueOf((long) seekPosition))
						+ " [" + (shift >= 0 ? "+" : "-") + Math.abs(shift) + "s]");
				return;
			}
			// The swipe as a share of the view's height, positive upward; Math.max keeps the share
			// finite when the height is 0.
			float share = amount / Math.max(1, player.getHeight()) * (dir == Direction.UP ? 1 : -1);
			if (adjustVolume) {
				AudioManager audio = (AudioManager) player.getContext().getSystemService(Context.AUDIO_SERVICE);
				int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				// Example: with max 15 and start 6, half the height upward gives round(7.5) = 8,
				// so the volume becomes 14, always kept in 0..max. Flags 0 ask for no system
				// volume UI.
				int volume = Math.max(0, Math.min(max, startVolume + Math.round(share * max)));
				audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
				player.volumeProgressBar.setProgress(volume);
				player.volumeInfoText.setText("Volume " + volume);
			} else if (player.getContext() instanceof Activity) {
				// Kept in 0.01..1: starting from 0.5, a share of 0.3 gives 0.8, shown as 80%.
				float brightness = Math.max(0.01f, Math.min(1f, startBrightness + share));
				WindowManager.LayoutParams params = ((Activity) player.getContext()).getWindow().getAttributes();
				params.screenBrightness = brightness;
				((Activity) player.getContext()).getWindow().setAttributes(params);
				player.brightnessProgressBar.setProgress(Math.round(brightness * 100));
				player.brightnessInfoText.setText("Brightness " + Math.round(brightness * 100) + "%");
			}
		}
	}
}
