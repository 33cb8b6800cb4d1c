package app.config;

/** Flag values that a test run fixes in a file; FlagsContext only carries a provider of them. */
public final class HermeticFileOverrides {
}
