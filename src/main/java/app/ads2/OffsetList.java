/*
 * Read-only window of length elements over another ImmutableList, starting at offset. Index i maps
 * to delegate index offset + i, and the window shares the delegate's backing array.
 */
package app.ads2;

public final class OffsetList extends ImmutableList {
    public final transient int length;
    public final ImmutableList delegate;
    public final transient int offset;

    public OffsetList(ImmutableList list, int offset, int length) {
        this.delegate = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int internalArrayEnd() {
        // With a delegate start of 0, offset 2 and length 3, the end is 5.
        return this.delegate.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        // The bound is length, not the delegate's size, so index 3 fails on a window of length 3
        // even when the delegate has more elements.
        CommonUtil.Checks.checkElementIndex(index, this.length, "index");
        return this.delegate.get(this.offset + index);
    }

    @Override
    public final ImmutableList subList(int start, int end) {
        CommonUtil.Checks.checkPositionIndexes(start, end, this.length);
        ImmutableList list = this.delegate;
        int i = this.offset;
        // The delegate is asked with shifted bounds instead of wrapping this view again; with
        // offset 2, subList(1, 3) becomes delegate.subList(3, 5).
        return list.subList(i + start, i + end);
    }

    @Override
    public final int internalArrayStart() {
        return this.delegate.internalArrayStart() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.delegate.internalArray();
    }
}
