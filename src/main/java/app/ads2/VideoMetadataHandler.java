package app.ads2;

import java.util.Map;

/**
 * Gmsg from the ad's script describing its video ("aspectRatio", "customControlsAllowed",
 * "muteStart"): the host gets its playback controller the first time.
 */
public final class VideoMetadataHandler implements ContextParamsHandler {
    @Override
    public final void handle(Object target, Map params) {
        AdView host = (AdView) target;
        if (host.getAdWebViewClient() != null) {
            return;
        }
        float aspectRatio = 0.0f;
        String ratio = (String) params.get("aspectRatio");
        if (ratio != null) {
            try {
                aspectRatio = Float.parseFloat(ratio);
            } catch (NumberFormatException e) {
                aspectRatio = 0.0f;
            }
        }
        boolean customControlsAllowed = "1".equals(params.get("customControlsAllowed"));
        boolean startMuted = "1".equals(params.get("muteStart"));
        host.setWebViewClientBridge(new VideoPlaybackController(host, aspectRatio, customControlsAllowed, startMuted));
    }
}
