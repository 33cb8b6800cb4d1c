package app.ads2;

/** The event tracker type of the ads graph; its users only hold and pass it. */
public interface EventTracker {
}
