/*
 * Adapts an ImmutableList to IndexedListIterator. The list size and segmentSize go to the base
 * class, and get reads elements straight from the list.
 */
package app.ads2;

public final class ListPartition<E> extends IndexedListIterator<E> {
    public final ImmutableList<E> list;

    public ListPartition(ImmutableList<E> list, int segmentSize) {
        super(list.size(), segmentSize);
        this.list = list;
    }

    @Override
    public final E get(int index) {
        return this.list.get(index);
    }
}
