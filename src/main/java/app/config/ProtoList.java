package app.config;

import java.util.List;
import java.util.RandomAccess;

/**
 * A list field of a message: mutable while the message is built, made immutable when it is
 * done. A field that must grow is replaced by a mutable copy with more room.
 */
public interface ProtoList<E> extends List<E>, RandomAccess {
    boolean isMutable();

    void makeImmutable();

    ProtoList<E> mutableCopyWithCapacity(int capacity);
}
