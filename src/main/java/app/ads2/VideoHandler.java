package app.ads2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.parse.AppLogs;

/**
 * The "video" gmsg: the ad's script drives a native video player under its web view. "action" is
 * "new" (make the player at x, y, w, h, in dp), "position" (move it), "load" (play "src"), "play",
 * "pause", "currentTime" (seek to "time", in seconds) or "remove". The player's events go back to
 * the script as "onVideoEvent" (SpinnerState).
 */
public final class VideoHandler implements ContextParamsHandler<AdWebView2> {
    /** A frame grab slower than this (measured with nanoTime) stops the grabbing. */
    public static final long JANK_THRESHOLD = TimeUnit.MILLISECONDS.toNanos(50);

    @Override
    public final void handle(AdWebView2 webView, Map<String, String> params) {
        String action = params.get("action");
        if (action == null) {
            AppLogs.warn("Action missing from video GMSG.");
            return;
        }
        UnderlayController controller = webView.getUnderlay();
        SpinnerState underlay = controller.getAdVideoUnderlay();
        if ("new".equals(action)) {
            if (underlay != null) {
                AppLogs.warn("Video underlay already exists; repositioning it.");
                underlay.setLayoutParams(layoutParams(controller.appContext, params));
                return;
            }
            Context context = controller.appContext;
            VideoMetrics metrics = new VideoMetrics(context, webView.getAdVersion(), params.get("request"),
                    webView.getSettings2().cache, webView.getTick());
            AdMediaPlayerView player = new AdMediaPlayerView(context, webView, "1".equals(params.get("spherical")),
                    true, metrics);
            underlay = new SpinnerState(context, webView, player, metrics, JANK_THRESHOLD, null);
            controller.adVideoUnderlay = underlay;
            // First child: under the web view, which lets the video show through.
            controller.viewGroup.addView(underlay, 0, layoutParams(context, params));
            return;
        }
        if (underlay == null) {
            AppLogs.warn("Video GMSG \"" + action + "\" before the video underlay exists.");
            return;
        }
        VideoTextureView player = underlay.player;
        switch (action) {
            case "position":
                underlay.setLayoutParams(layoutParams(controller.appContext, params));
                break;
            case "load":
                String src = params.get("src");
                if (src == null) {
                    AppLogs.warn("Video load GMSG without src.");
                } else {
                    player.loadUrl(src);
                }
                break;
            case "play":
                player.play();
                break;
            case "pause":
                player.pause();
                break;
            case "currentTime":
                try {
                    player.seekTo((int) (Float.parseFloat(params.get("time")) * 1000));
                } catch (NumberFormatException | NullPointerException e) {
                    AppLogs.warn("Could not parse time from video GMSG: " + params.get("time"));
                }
                break;
            case "remove":
                // As the web view's destroy does it.
                underlay.spinner.stop();
                player.release();
                underlay.destroy();
                controller.viewGroup.removeView(underlay);
                controller.adVideoUnderlay = null;
                break;
            default:
                AppLogs.warn("Unknown video action: " + action);
        }
    }

    /** The player's frame at x, y with size w, h, all in dp; a value that is missing or bad reads as 0. */
    public static FrameLayout.LayoutParams layoutParams(Context context, Map<String, String> params) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
                toPixels(metrics, params.get("w")), toPixels(metrics, params.get("h")));
        layout.leftMargin = toPixels(metrics, params.get("x"));
        layout.topMargin = toPixels(metrics, params.get("y"));
        return layout;
    }

    public static int toPixels(DisplayMetrics metrics, String dp) {
        try {
            return Math.round(Float.parseFloat(dp) * metrics.density);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
