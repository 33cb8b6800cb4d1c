package app.ads2;

/** The activity source that ServiceFactory4 hands to an ActivityHolder. */
public interface ActivityProvider {
}
