package app.config;

/**
 * Marks the second constructor of a message builder, the one that the message's own
 * new-builder method calls (always with null); it builds the same as the plain one.
 */
public final class BuilderToken {
    private BuilderToken() {
    }
}
