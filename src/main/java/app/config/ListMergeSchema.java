/*
 * Reads list fields by memory offset to freeze them, or to merge the same field from one message
 * into another.
 */
package app.config;

import java.util.List;

public final class ListMergeSchema extends FieldAccessor2 {
    @Override
    public final void makeImmutable(Object obj, long j) {
        ((ProtoList) UnsafeMemory.getObject(obj, j)).makeImmutable();
    }

    @Override
    public final <E> void mergeLists(Object obj, Object obj2, long j) {
        ProtoList protoList = (ProtoList) UnsafeMemory.getObject(obj, j);
        List list2 = (ProtoList) UnsafeMemory.getObject(obj2, j);
        int size = protoList.size();
        int size2 = list2.size();
        // When both lists have items, an immutable target is first copied with room for both, then
        // the source is appended.
        if (size > 0 && size2 > 0) {
            if (!protoList.isMutable()) {
                protoList = protoList.mutableCopyWithCapacity(size + size2);
            }
            protoList.addAll(list2);
        }
        // If the target is empty, the source list itself is stored. For example, with sizes 0 and
        // 3 both objects then share one list.
        List list = size > 0 ? protoList : list2;
        UnsafeMemory.UNSAFE.putObject(obj, j, list);
    }
}
