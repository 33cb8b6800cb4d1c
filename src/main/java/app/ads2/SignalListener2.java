package app.ads2;

/**
 * Callback that receives either a result or a failure.
 */
public interface SignalListener2 {
    void onResult(SignalResult info);
    void onFailure(SignalError err);
}
