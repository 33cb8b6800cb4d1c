package app.ads2;

/**
 * The module of one service graph that its signal, signal route and cookie listener factories
 * share; it holds no state.
 */
public final class ConnectionLock {
}
