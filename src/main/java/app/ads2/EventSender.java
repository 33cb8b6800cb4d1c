package app.ads2;

/** The event sender type of the ads graph; its users only hold and pass it. */
public interface EventSender {
}
