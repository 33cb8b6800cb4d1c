/*
 * Gathers one value per item of an input collection into a list that follows input order. Each
 * value is boxed in a ValueHolder so that a stored null can be told apart from a slot not yet
 * filled. unwrapValues turns the holders into a read-only list and passes it to setValues.
 * clearValues drops both the futures and the values.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NullableValueList extends NullableValueBase {
    public List values;

    public NullableValueList(ImmutableCollectionBase collection) {
        super(collection, true, true);
        List list;
        // An empty input gets the empty ImmutableList; the fill loop then runs zero times, so
        // nothing is added to the immutable list.
        if (collection.isEmpty()) {
            list = ImmutableList.of();
        } else {
            int size = collection.size();
            CommonUtil.Checks.checkNonnegative(size, "initialArraySize");
            list = new ArrayList(size);
        }

        // one empty slot per input, filled in as each value arrives
        for (int i = 0; i < collection.size(); i++) {
            list.add(null);
        }
        this.values = list;
        super.sizeValidReported();
    }

    @Override
    public final void setValue(int index, Object value) {
        List list = this.values;
        // values is null after clearValues, so a result that arrives later is dropped.
        if (list != null) {
            list.set(index, new ValueHolder<>(value));
        }
    }

    @Override
    public final void unwrapValues() {
        List list = this.values;
        if (list != null) {
            int size = list.size();
            CommonUtil.Checks.checkNonnegative(size, "initialArraySize");
            List arrayList = new ArrayList(size);
            for (Object valueHolder : list) {
                // A slot never set gives null; a set slot gives its wrapped value, which may
                // itself be null.
                arrayList.add(valueHolder != null ? ((ValueHolder) valueHolder).value : null);
            }
            super.setValues(Collections.unmodifiableList(arrayList));
        }
    }

    @Override
    public final void clearValues(int i) {
        this.futures = null;
        this.values = null;
    }
}
