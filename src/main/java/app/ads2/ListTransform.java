/*
 * Provides a read-only list view that turns each Integer of the source into an AdFormatType when
 * an element is read. When fromValue gives null it returns AD_FORMAT_TYPE_UNSPECIFIED. Size
 * follows the source.
 */
package app.ads2;

import java.util.AbstractList;
import java.util.List;

public final class ListTransform<F, T> extends AbstractList<T> {
    /**
     * The list is kept by reference, not copied, so later changes to it show through this view.
     */
    public final List<F> source;

    public ListTransform(List<F> list, Converter2<F, T> converter) {
        this.source = list;
    }

    @Override // java.util.AbstractList, java.util.List
    public final T get(int i) {
        T t;
        // A source element that is not an Integer fails here with ClassCastException.
        AdFormatType formatType = AdFormatType.fromValue((Integer) this.source.get(i));
        if (formatType == null) {
            t = (T) AdFormatType.AD_FORMAT_TYPE_UNSPECIFIED;
        } else {
            t = (T) formatType;
        }
        return t;
    }

    @Override // java.util.AbstractList, java.util.Collection, java.util.List
    public final int size() {
        return this.source.size();
    }
}
