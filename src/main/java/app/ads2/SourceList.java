package app.ads2;

import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

// A live view of the names of a list of NamedEntry items.
public final class SourceList extends AbstractSequentialList {
    public final List<? extends NamedEntry> entries;

    public SourceList(List<? extends NamedEntry> entries) {
        this.entries = entries;
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ListIteratorWrapper(this, this.entries.listIterator(index));
    }

    @Override
    public final int size() {
        return this.entries.size();
    }
}
