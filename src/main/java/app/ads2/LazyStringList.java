/*
 * A mutable list that stores each element as a String, ByteString or byte array and converts it to
 * a String when read. get decodes raw bytes as UTF-8 and caches the decoded String in place only
 * when the bytes are valid UTF-8, so invalid bytes are decoded again on every read. Most mutating
 * calls check mutability first and then bump modCount. EMPTY is a shared instance that is marked
 * immutable.
 */
package app.ads2;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends AbstractMutableList implements RandomAccess, LazyStrings {
    public static final LazyStringList EMPTY;
    public final List<Object> list;

    /**
     * Converts a stored element to a String without caching it. Anything that is neither a String
     * nor a ByteString is treated as a byte array, so any other type fails the cast.
     */
    public static String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteString) {
            ByteString byteString = (ByteString) obj;
            Charset charset = Internal.UTF_8;
            return byteString.size() == 0 ? "" : byteString.toString(charset);
        }
        return Internal.toStringUtf8((byte[]) obj);
    }

    static {
        // EMPTY is built with capacity 10 and marked immutable before any caller can reach it.
        LazyStringList lazyStringList = new LazyStringList(10);
        EMPTY = lazyStringList;
        lazyStringList.isMutable = false;
    }

    public LazyStringList() {
        this(10);
    }

    /**
     * The given list becomes the backing storage without being copied, so later changes to either
     * one are shared.
     */
    public LazyStringList(ArrayList<Object> objects) {
        this.list = objects;
    }

    public LazyStringList(int i) {
        this.list = new ArrayList(i);
    }

    @Override
    public final void add(int i, Object obj) {
        // Only String values can be inserted here, and other objects fail the cast. Raw bytes
        // enter through addBytes instead.
        String str = (String) obj;
        ensureMutable();
        list.add(i, str);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        Collection collection2;
        ensureMutable();
        // A lazy source is read through its unmodifiable list, so its stored entries are copied as
        // they are rather than through get.
        if (collection instanceof LazyStrings) {
            collection2 = ((LazyStrings) collection).asUnmodifiableList();
        } else {
            collection2 = collection;
        }
        boolean addAll = list.addAll(i, collection2);
        this.modCount++;
        return addAll;
    }

    @Override
    public final void addBytes(ByteString byteString) {
        ensureMutable();
        list.add(byteString);
        this.modCount++;
    }

    @Override
    public final void clear() {
        ensureMutable();
        list.clear();
        this.modCount++;
    }

    @Override
    public final Object getRaw(int i) {
        return list.get(i);
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        Object remove = list.remove(i);
        this.modCount++;
        // Returns the removed element as a String, decoding raw bytes without caching them.
        return asString(remove);
    }

    @Override
    public final Object set(int i, Object obj) {
        String str = (String) obj;
        ensureMutable();
        return asString(list.set(i, str));
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final LazyStrings asUnmodifiable() {
        // A mutable list is wrapped in a read-only view. A list that is already immutable is
        // returned itself.
        return isMutable ? new UnmodifiableLazyStringList(this) : this;
    }

    @Override
    public final String get(int i) {
        Object obj = list.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        // Decoded strings replace the raw entry only when the bytes are valid UTF-8.
        if (obj instanceof ByteString) {
            ByteString byteString = (ByteString) obj;
            Charset charset = Internal.UTF_8;

            String byteString2StringU8;
            // An empty ByteString yields the empty string without calling toString.
            if (byteString.size() == 0) {
                byteString2StringU8 = "";
            } else {
                byteString2StringU8 = byteString.toString(charset);
            }
            if (byteString.isValidUtf8()) {
                list.set(i, byteString2StringU8);
            }
            return byteString2StringU8;
        }

        byte[] bArr = (byte[]) obj;
        String byteString2StringU8 = Internal.toStringUtf8(bArr);
        if (app.config.Utf8Helper.isValidUtf8(bArr, 0, bArr.length)) {
            list.set(i, byteString2StringU8);
        }
        return byteString2StringU8;
    }

    @Override
    public final List<?> asUnmodifiableList() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int i) {
        // The requested capacity must be at least the current size. For example, size 3 with
        // capacity 2 throws IllegalArgumentException. The copy keeps raw entries undecoded.
        if (i >= size()) {
            ArrayList arrayList = new ArrayList(i);
            arrayList.addAll(list);
            return new LazyStringList(arrayList);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Appends by inserting at the current end, reusing the indexed addAll.
        return addAll(size(), collection);
    }

}
