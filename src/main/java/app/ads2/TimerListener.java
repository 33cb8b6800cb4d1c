package app.ads2;

/** A listener that a TimerProvider keeps until it is released. */
public interface TimerListener {
}
