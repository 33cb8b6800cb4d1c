package app.ads2;

public final class ListPartition<E> extends IndexedListIterator<E> {
    public final IndexedList<E> list;

    /**
     * The size is read once here, so later size changes are not seen by the base iterator.
     */
    public ListPartition(IndexedList<E> list, int segmentSize) {
        super(list.size(), segmentSize);
        this.list = list;
    }
}
