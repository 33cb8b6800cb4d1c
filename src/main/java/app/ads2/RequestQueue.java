package app.ads2;

/** The queue of ad requests that a TimerProvider keeps. */
public final class RequestQueue {
}
