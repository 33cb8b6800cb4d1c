package app.ads2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import ads.display.ConfigManager;

/**
 * The video underlay: a frame under the ad's web view holding the native player. It is the
 * player's listener: it reports the player's events to the ad's script ("onVideoEvent"), and
 * keeps the player's last frame (the snapshot) to show in spinnerView while the surface is gone.
 */
public final class SpinnerState extends FrameLayout implements NonNullMarker {
    public final AdView host;
    public final FrameLayout container;
    public final VideoTextureView player;
    public final ImageView spinnerView;
    public final VideoMetrics viewController;
    public final PollingTask spinner;
    public final long jankThresholdMs;
    public final JankListener jankListener;
    // spinning: frames may be grabbed into the snapshot; removable: the shown still goes at the
    // next rendered frame; frameGrabbed: the snapshot holds a frame.
    public boolean spinning = true;
    public boolean removable;
    public boolean frameGrabbed;
    public Bitmap snapshot;
    public long lastPosition = -1;
    public int lastVisibility = -1;

    public SpinnerState(Context context, AdView host, VideoTextureView player, VideoMetrics metrics,
            long jankThresholdMs, JankListener jankListener) {
        super(context);
        this.host = host;
        this.player = player;
        this.viewController = metrics;
        this.jankThresholdMs = jankThresholdMs;
        this.jankListener = jankListener;
        this.spinner = new PollingTask(this);
        this.container = new FrameLayout(context);
        this.spinnerView = new ImageView(context);
        addView(container, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        container.addView(player, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        player.setEventListener(this);
    }

    /** Sends the event to the ad's script, with the given key/value pairs. */
    public final void sendEvent(String event, String... params) {
        Map<String, String> map = new HashMap<>();
        map.put("event", event);
        for (int i = 0; i + 1 < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        host.sendEventWithParams("onVideoEvent", map);
    }

    /** Playback started: the time updates run until the playback pauses or ends. */
    public final void notifyListener() {
        sendEvent("playing");
        spinner.start();
    }

    /** The player is ready to play. */
    public final void onPrepared() {
        sendEvent("canplaythrough",
                "duration", String.valueOf(player.getDuration() / 1000.0f),
                "videoWidth", String.valueOf(player.getVideoWidth()),
                "videoHeight", String.valueOf(player.getVideoHeight()));
    }

    public final void onFinished() {
        sendEvent("pause");
        finish();
    }

    public final void onCompletion() {
        sendEvent("ended");
        finish();
    }

    public final void onEvent(String what, String extra) {
        sendEvent("error", "what", what, "extra", extra);
        finish();
    }

    /** Stops the time updates, after one last one. */
    public final void finish() {
        spinner.stop();
    }

    /** Called every 250 ms while playing: reports the position when it moved. */
    public final void update() {
        long position = player.getCurrentPosition();
        if (position == lastPosition) {
            return;
        }
        lastPosition = position;
        sendEvent("timeupdate", "time", String.valueOf(position / 1000.0f));
    }

    /** Reached both from the player view and from this view's own window. */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == lastVisibility) {
            return;
        }
        lastVisibility = visibility;
        sendEvent("windowVisibilityChanged", "isVisible", String.valueOf(visibility == View.VISIBLE));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        ConfigManager.handler.post(new FocusChangeNotifier(this, hasWindowFocus));
    }

    /** The player's surface is gone: no more time updates; a still shown now stays until a new surface. */
    public final void clear() {
        spinner.stop();
        removable = false;
    }

    /** Shows the last grabbed frame over the player. */
    public final void apply() {
        if (!frameGrabbed || snapshot == null) {
            return;
        }
        spinnerView.setImageBitmap(snapshot);
        if (spinnerView.getParent() == null) {
            container.addView(spinnerView, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    /** A new surface: the still shown goes at its first frame, and frames are grabbed again. */
    public final void onSurfaceCreated() {
        removable = true;
        allocateSnapshot(player.getWidth(), player.getHeight());
    }

    public final void onSurfaceSizeChanged(int width, int height) {
        allocateSnapshot(width, height);
    }

    /** Keeps a snapshot of the surface's size while spinning; a new size drops the old frame. */
    public final void allocateSnapshot(int width, int height) {
        if (!spinning || width <= 0 || height <= 0) {
            return;
        }
        if (snapshot != null && snapshot.getWidth() == width && snapshot.getHeight() == height) {
            return;
        }
        snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frameGrabbed = false;
    }

    /** The ad is destroyed: no more grabbing, and the player leaves the frame. */
    public final void destroy() {
        spinning = false;
        snapshot = null;
        container.removeAllViews();
    }
}
