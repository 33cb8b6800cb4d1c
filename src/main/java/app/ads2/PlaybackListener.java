/*
 * Callback contract for a player to report status codes, size, warnings, failures, and changes in
 * readiness and duration.
 */
package app.ads2;

public interface PlaybackListener {

    void onCode(int status);

    void onSize(int height, int width);

    void onWarning(String errorCode, Exception cause);

    void onFailure(String errorCode, Exception cause);

    void onPlaybackChanged(boolean ready, long duration);
}
