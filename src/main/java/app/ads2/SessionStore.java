package app.ads2;

/**
 * The module of one service graph that its token listener factory receives; it holds no state.
 */
public final class SessionStore {
}
