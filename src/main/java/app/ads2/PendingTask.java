package app.ads2;

/** A task handed to InternalNativeAd at construction, which it does not keep. */
public interface PendingTask {
}
