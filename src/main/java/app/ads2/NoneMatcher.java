/*
 * Base for a matcher whose toString always returns the fixed description set in its constructor.
 */
package app.ads2;

public abstract class NoneMatcher extends CharMatcher {
    public final String description;

    public NoneMatcher() {
        this.description = "CharMatcher.none()";
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
