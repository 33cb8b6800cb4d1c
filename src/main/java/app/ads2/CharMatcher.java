package app.ads2;

/**
 * Decides for each char whether it matches (a separator for the splitters); subclasses describe
 * themselves in toString.
 */
public abstract class CharMatcher {
    public abstract boolean matches(char c);
}
