/*
 * Splits character sequences lazily: split returns a SplittingIterable tied to this splitter and
 * the input. The given matcher becomes the wrapped strategy, while separatorMatcher is always the
 * CharFilter instance. A null sequence throws NullPointerException.
 */
package app.ads2;

public final class TextSplitter {
    public final CharMatcher separatorMatcher;
    public final DelegateWrapper strategy;

    public TextSplitter(DelegateWrapper delegateWrapper, byte[] ignored) {
        CharFilter charFilter = CharFilter.INSTANCE;
        this.strategy = delegateWrapper;
        this.separatorMatcher = charFilter;
    }

    public static TextSplitter of(CharMatcher matcher) {
        return new TextSplitter(new DelegateWrapper(matcher), null);
    }

    public final Iterable<String> split(CharSequence sequence) {
        if (sequence != null) {
            return new SplittingIterable(this, sequence);
        }
        throw null;
    }
}
