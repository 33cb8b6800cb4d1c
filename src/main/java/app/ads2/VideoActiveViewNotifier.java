/*
 * Tracks video visibility in a SignalState. Once ready is set, each ad event serializes that state
 * to JSON and posts an ActiveViewUpdater to the executor. While muted, the video is recorded as
 * not visible, and nothing is posted while no listener is set.
 */
package app.ads2;

import java.util.concurrent.Executor;

import app.parse.Clock;
import org.json.JSONException;
import org.json.JSONObject;

/** Class for notifying active view for video. */
public final class VideoActiveViewNotifier implements AdEventListener3 {

  public final Executor executor;
  public final ViewJsonProvider jsonSource;
  public final SignalState state;
  public final Clock stateProvider;

  public AdWebView2 listener;
  /**
   * While false, onAdEvent still updates the state but posts nothing.
   */
  public boolean ready = false;
  public boolean muted = false;

  public VideoActiveViewNotifier(Executor executor, ViewJsonProvider jsonSource, Clock stateProvider) {
    this.state = new SignalState();
    this.executor = executor;
    this.jsonSource = jsonSource;
    this.stateProvider = stateProvider;
  }

  public void notifyVideoState() {
    try {
      // Serialization runs on the calling thread, and only the update runs on the executor; a
      // JSONException is logged and the update is skipped.
      JSONObject json = jsonSource.serialize(state);
      if (this.listener != null) {
        executor.execute(new ActiveViewUpdater(this, json));
      }
    } catch (JSONException e) {
      Preconditions.error("Failed to call video active view js", e);
    }
  }

  @Override
  public void onAdEvent(VideoState videoState) {
    // For example, a visible video with muted set to true stores enabled as false.
    state.enabled = muted ? false : videoState.visible;
    // The timestamp is the clock's elapsed realtime, not wall-clock time.
    state.timestamp = stateProvider.elapsedRealtime();
    state.token = videoState;
    if (ready) {
      notifyVideoState();
    }
  }
}
