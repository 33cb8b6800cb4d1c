package app.ads2;

/**
 * A surface that plays the ad's video and applies volume changes.
 */
public interface VideoSurface {
    void updateVolume();
}
