/*
 * Works on list fields of generated messages, addressed by raw memory offset rather than by
 * accessors. makeImmutable freezes a field in place or swaps in an unmodifiable view. mergeLists
 * appends a source message's list to the destination's, first replacing a frozen destination list
 * with a writable copy. Both methods write back through Unsafe, so offset must point at a List
 * field of the message passed in.
 */
package app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldHelper extends FieldAccessor2 {
    /**
     * Runtime class of the JDK unmodifiable wrapper, used to recognize lists that are already
     * wrapped.
     */
    public static final Class<?> unmodifiableListClass;
    @Override public final void makeImmutable(Object message, long offset) {
        final List protoList = (List) UnsafeMemory.getObject(message, offset);
        List unmodifiableList;
        // Lazy string lists supply their own read-only view instead of a JDK wrapper.
        if (protoList instanceof LazyStringApi) {
            unmodifiableList = (List) ((LazyStringApi) protoList).getUnmodifiableView();
        } else {
            // Already unmodifiable: nothing to store.
            if (unmodifiableListClass.isAssignableFrom(protoList.getClass())) {
                return;
            }
            // Proto lists are frozen where they are, so the field keeps the same object and no
            // store is needed.
            if (protoList instanceof ConfigMarker && protoList instanceof ProtoList) {
                final ProtoList mutableList = (ProtoList) protoList;
                if (mutableList.isMutable()) {
                    mutableList.makeImmutable();
                }
                return;
            }
            // Any other list gets a JDK wrapper, which is then written back into the field.
            unmodifiableList = Collections.unmodifiableList(protoList);
        }
        UnsafeMemory.UNSAFE.putObject(message, offset, unmodifiableList);
    }

    @Override public final <E> void mergeLists(Object destination, Object source, long offset) {
        final List protoList = (List) UnsafeMemory.getObject(source, offset);
        final int protoSize = protoList.size();
        final List destProtoList = (List) UnsafeMemory.getObject(destination, offset);
        final int destProtoSize = destProtoList.size();
        List alterProtoList = destProtoList;
        // An empty destination is replaced by a new list of the same kind, sized to the source.
        if (destProtoList.isEmpty()) {
            final List newDestProtoList = destProtoList instanceof LazyStringApi ? new LazyStringList(protoSize)
                : destProtoList instanceof ConfigMarker && destProtoList instanceof ProtoList ? ((ProtoList<E>) destProtoList).mutableCopyWithCapacity(protoSize) : new ArrayList<>
                (protoSize);
            UnsafeMemory.UNSAFE.putObject(destination, offset, newDestProtoList);
            alterProtoList = newDestProtoList;
        } else {
            // A JDK-wrapped destination cannot grow, so its elements move into an ArrayList with
            // room for both lists.
            if (unmodifiableListClass.isAssignableFrom(destProtoList.getClass())) {
                final ArrayList<Object> arrayList = new ArrayList<>(destProtoSize + protoSize);
                arrayList.addAll(destProtoList);
                alterProtoList = arrayList;
                UnsafeMemory.UNSAFE.putObject(destination, offset, arrayList);
            } else {
                if ((destProtoList instanceof UnmodifiableStringList)) {
                    final LazyStringList modifiableLazyStringList = new LazyStringList(destProtoSize + protoSize);
                    // Copies the frozen strings into the fresh list starting at index 0.
                    modifiableLazyStringList.addAll(modifiableLazyStringList.size(), (UnmodifiableStringList) destProtoList);
                    alterProtoList = modifiableLazyStringList;
                    UnsafeMemory.UNSAFE.putObject(destination, offset, modifiableLazyStringList);
                } else if ((destProtoList instanceof ConfigMarker) && (destProtoList instanceof ProtoList)) {
                    final ProtoList destList = (ProtoList) destProtoList;
                    // A mutable proto list is left as is and appended to directly below.
                    if (!destList.isMutable()) {
                        final ProtoList mutableCopyWithCapacity = destList.mutableCopyWithCapacity(destProtoSize + protoSize);
                        alterProtoList = mutableCopyWithCapacity;
                        UnsafeMemory.UNSAFE.putObject(destination, offset, mutableCopyWithCapacity);
                    }
                }
            }
        }
        final int alterProtoSize = alterProtoList.size();
        final int sourceProtoSize = protoList.size();
        // Worked cases: destination [x] with source [a,b] gives [x,a,b]. An empty destination
        // leaves alterProtoList at size 0, so addAll is skipped and the field is set to the source
        // list object itself.
        if (alterProtoSize > 0 && sourceProtoSize > 0) {
            alterProtoList.addAll(protoList);
        }
        final List mergedList = alterProtoSize > 0 ? alterProtoList : protoList;
        UnsafeMemory.UNSAFE.putObject(destination, offset, mergedList);
    }

    static {
        unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();
    }
}
