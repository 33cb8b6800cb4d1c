/*
 * A SequenceIterator over a character sequence and splitter that also holds a DelegateWrapper
 * reference.
 */
package app.ads2;

public final class SequenceHolder extends SequenceIterator {
    public final DelegateWrapper source;

    public SequenceHolder(DelegateWrapper delegateWrapper, TextSplitter splitter, CharSequence charSequence) {
        super(splitter, charSequence);
        this.source = delegateWrapper;
    }
}
