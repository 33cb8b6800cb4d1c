package app.ads2;

/** Told when the spinner's frame grab runs past its jank threshold: the event and the duration. */
public interface JankListener {
    void report(String event, String value);
}
