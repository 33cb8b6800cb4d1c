package app.ads2;

public final class OffsetList extends ListBase {
    public final transient int length;
    public final ListBase delegate;
    public final transient int offset;

    public OffsetList(ListBase list, int offset, int length) {
        this.delegate = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int internalSize() {
        return this.delegate.prefixSize() + this.offset + this.length;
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
        CommonUtil.Checks.checkElementIndex(index, this.length, "index");
        return this.delegate.get(this.offset + index);
    }

    @Override
    public final ListBase subList(int start, int end) {
        CommonUtil.Checks.checkPositionIndexes(start, end, this.length);
        ListBase list = this.delegate;
        int i = this.offset;
        return list.subList(i + start, i + end);
    }

    @Override
    public final int prefixSize() {
        return this.delegate.prefixSize() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.delegate.internalArray();
    }
}
