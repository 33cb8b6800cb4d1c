package app.ads2;

/** The activity listener that ServiceFactory4 hands to an ActivityHolder. */
public interface ActivityListener {
}
