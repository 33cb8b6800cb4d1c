package app.config;

/**
 * The flag store's context: which application context the flags read for, and the overrides that
 * come with it (FlagsContext).
 */
public abstract class AbstractFlagsContext {
}
