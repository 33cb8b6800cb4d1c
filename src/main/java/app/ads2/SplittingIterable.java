package app.ads2;

import java.util.Iterator;

/** The parts of one text as a TextSplitter splits them; each iterator() walks them afresh. */
public final class SplittingIterable implements Iterable<String> {
    public final TextSplitter splitter;
    public final CharSequence sequence;

    public SplittingIterable(TextSplitter splitter, CharSequence sequence) {
        this.splitter = splitter;
        this.sequence = sequence;
    }

    @Override
    public final Iterator<String> iterator() {
        return new SequenceHolder(splitter.strategy, splitter, sequence);
    }
}
