package app.config;

import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The statements of a block, by index. Only the indices set hold a statement; indices() gives
 * them in order.
 */
public final class ExpressionList {
    public final SortedMap<Integer, Value2> elements = new TreeMap<Integer, Value2>();

    public ExpressionList(List<Value2> statements) {
        for (int i = 0; i < statements.size(); i++) {
            if (statements.get(i) != null) {
                elements.put(i, statements.get(i));
            }
        }
    }

    public final Iterator<Integer> indices() {
        return elements.keySet().iterator();
    }

    /** The statement at index, or undefined where there is none. */
    public final Value2 get(int index) {
        Value2 value = elements.get(index);
        return value == null ? Value2.UNDEFINED : value;
    }
}
