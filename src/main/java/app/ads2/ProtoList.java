package app.ads2;

import java.util.List;

/**
 * A list field of a message: mutable while the message is built, made immutable when it is
 * done. A field that must grow is replaced by a mutable copy with more room.
 */
public interface ProtoList<E> extends List<E> {
    boolean isMutable();

    void makeImmutable();

    ProtoList<E> mutableCopyWithCapacity(int capacity);
}
