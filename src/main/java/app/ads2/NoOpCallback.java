package app.ads2;

/**
 * Failure handler with an empty body, for places that need a handler but no action.
 */
public final class NoOpCallback implements ErrorHandler2 {
    @Override
    public final void onFailure() {
    }
}
