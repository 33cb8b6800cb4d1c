package app.config;

/**
 * Flag overrides read from a file, offered to the flag store through FlagsContext.
 */
public final class HermeticFileOverrides {
}
