package app.config;

/** The {@link StateChecker} that its holder hands out. */
public final class StateCheckerFactory implements StateChecker {
}
