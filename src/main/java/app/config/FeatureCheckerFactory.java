package app.config;

/** The {@link FeatureChecker} that its holder hands out. */
public final class FeatureCheckerFactory implements FeatureChecker {
}
