package app.ads2;

/** The empty state object that Constants2.EMPTY_STATE shares; its users only hold it. */
public final class StateFactory {
}
