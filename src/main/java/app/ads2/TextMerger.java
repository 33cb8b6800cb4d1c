package app.ads2;

/**
 * Merges a value that a flag already has with a new one.
 */
public abstract class TextMerger {
    public abstract String merge(String current, String update);
}
