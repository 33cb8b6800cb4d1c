package app.ads2;

/** A listener that an ad's listener registry holds in its page-flow listener set. */
public interface PageFlowListener {
}
