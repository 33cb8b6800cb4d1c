package app.ads2;

/**
 * Callback of a media period: onResult once it is prepared, onFailure each time it asks to
 * continue loading.
 */
public interface SignalListener2 {
    void onResult(MediaLoader info);
    void onFailure(MediaLoader err);
}
