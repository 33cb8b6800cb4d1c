package app.ads2;

public abstract class NoneMatcher extends Matcher2 {
    public final String description;

    public NoneMatcher() {
        this.description = "CharMatcher.none()";
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
