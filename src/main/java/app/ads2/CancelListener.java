package app.ads2;

/** A listener of an ad session's cancellation, registered with the session's CancelState. */
public interface CancelListener {
}
