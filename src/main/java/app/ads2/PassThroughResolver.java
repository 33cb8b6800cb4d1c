package app.ads2;

/**
 * Merge rule that ignores the first string and returns the second unchanged.
 */
public final class PassThroughResolver extends TextMerger {
    @Override
    public final String merge(String str, String str2) {
        return str2;
    }
}
