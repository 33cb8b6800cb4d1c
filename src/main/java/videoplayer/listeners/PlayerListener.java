/*
 * Callback set through which a ZoomableVideoPlayer reports start, pause, resume, stop, play-state
 * changes, errors, completion and progress in whole seconds.
 */
package videoplayer.listeners;

import com.tech.filemanager.videoplayer.view.ZoomableVideoPlayer;

public interface PlayerListener {
	void onPlayStateChanged(ZoomableVideoPlayer player, boolean isPlaying);
	void onStart(ZoomableVideoPlayer player);
	void onPause(ZoomableVideoPlayer player);
	void onStop(ZoomableVideoPlayer player);
	void onError(ZoomableVideoPlayer player, Exception e);
	void onCompletion(ZoomableVideoPlayer player);
	void onProgress(int seconds);

	void onResume(ZoomableVideoPlayer player);
}
