package app.config;

import java.io.IOException;
import java.util.List;

/**
 * The base of every message: its serialized size and form, its builders and the memoized hash
 * code that {@link GeneratedMessage#hashCode()} keeps.
 */
public abstract class ListUtil<MessageType, BuilderType> implements MessageInfo2 {
    /** 0 until the hash code is computed. */
    public int memoizedHashCode = 0;

    /** The number of bytes that {@link #writeTo} writes. */
    public abstract int getSerializedSize();

    public abstract void writeTo(ProtoWriter output) throws IOException;

    /** A new builder of this message's type. */
    public abstract BuilderBase createBuilder();

    /** A new builder that starts with this message's values. */
    public abstract BuilderBase tryToBuilder();

    /**
     * Appends values to list, as a list field's addAll does.
     *
     * @throws NullPointerException if an element is null; the list then loses what was added
     */
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        Checks.checkNotNull(values);
        int begin = list.size();
        for (T value : values) {
            if (value == null) {
                String message = "Element at index " + (list.size() - begin) + " is null.";
                for (int i = list.size() - 1; i >= begin; i--) {
                    list.remove(i);
                }
                throw new NullPointerException(message);
            }
            list.add(value);
        }
    }
}
