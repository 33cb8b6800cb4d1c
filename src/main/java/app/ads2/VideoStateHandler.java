/*
 * Parses the script's video state and hands it to the host's playback controller, which
 * VideoMetadataHandler installs; a state message that arrives before that controller exists is
 * dropped with a warning.
 */
package app.ads2;

import java.util.Map;

import app.parse.AppLogs;

/**
 * Gmsg from the ad's script with its video's state ("duration", "currentTime", "playbackState",
 * "muted", "aspectRatio"), handed to the host's playback controller.
 */
public final class VideoStateHandler implements ContextParamsHandler {
    @Override
    public final void handle(Object target, Map params) {
        VideoPlaybackController controller = ((AdView) target).getAdWebViewClient();
        if (controller == null) {
            AppLogs.logWarning("Video state gmsg before video metadata.");
            return;
        }
        // Duration, currentTime and playbackState are required. A missing one throws
        // NullPointerException from parseFloat or NumberFormatException from parseInt, and both
        // are caught, so a partial message updates nothing.
        try {
            float duration = Float.parseFloat((String) params.get("duration"));
            float currentTime = Float.parseFloat((String) params.get("currentTime"));
            int playbackState = Integer.parseInt((String) params.get("playbackState"));
            // Muted is true only for exactly "1"; an absent value or "true" gives false.
            boolean muted = "1".equals(params.get("muted"));
            String ratio = (String) params.get("aspectRatio");
            // Unlike the other numbers, aspectRatio is optional and reads as 0 when absent, but a
            // present value that fails to parse still cancels the whole update.
            float aspectRatio = ratio == null ? 0.0f : Float.parseFloat(ratio);
            controller.updateState(duration, currentTime, playbackState, muted, aspectRatio);
        } catch (NumberFormatException | NullPointerException e) {
            AppLogs.logWarning("Could not parse video state from gmsg.");
        }
    }
}
