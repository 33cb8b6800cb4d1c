package app.ads2;

/** The callbacks a SessionState2 is made with; its users only hold and pass it. */
public final class CallbackList {
}
