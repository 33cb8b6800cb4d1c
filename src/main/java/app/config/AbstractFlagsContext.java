package app.config;

/** What the flags read their sources through; FlagsContext is the one kind. */
public abstract class AbstractFlagsContext {
}
