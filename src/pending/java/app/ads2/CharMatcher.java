package app.ads2;

/** Decides, character by character, which characters a splitter treats as separators. */
public abstract class CharMatcher {
    public abstract boolean matches(char c);
}
