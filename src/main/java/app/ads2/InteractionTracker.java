package app.ads2;

/** The interaction tracker type of the ads graph; its users only hold and pass it. */
public interface InteractionTracker {
}
