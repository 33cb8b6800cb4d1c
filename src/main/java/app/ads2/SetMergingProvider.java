/*
 * Provider that, on every get, calls each single-element provider and each collection provider and
 * merges all of the results into one unmodifiable set, with duplicates collapsing into one entry.
 * The hash set is sized up front from the number of singles plus the sizes of all fetched
 * collections. A null element from either source makes get throw a NullPointerException.
 */
package app.ads2;

import app.common.AdUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SetMergingProvider<T> implements Provider2<Set<T>> {
    public final List<Provider3<T>> singles;
    public final List<Provider3<Collection<T>>> collections;

    static {
        InstanceSupplier.of(Collections.emptySet());
    }

    public static <T> ListHolder2<T> create(int i, int i2) {
        return new ListHolder2<>(i, i2);
    }

    @Override // app.ads2.Provider2
    public final Set<T> get() {
        int size = this.singles.size();
        // Each collection is fetched once and kept, so its size can count toward the set's size
        // before it is iterated; for example, 2 singles plus collections of 3 and 4 give a size of
        // 9.
        ArrayList arrayList = new ArrayList(this.collections.size());
        int size2 = this.collections.size();
        for (int i = 0; i < size2; i++) {
            Collection<T> collection = this.collections.get(i).get();
            size += collection.size();
            arrayList.add(collection);
        }
        HashSet hashSet = new HashSet(AdUtils.hashCapacity(size));
        int size3 = this.singles.size();
        for (int i2 = 0; i2 < size3; i2++) {
            T t = this.singles.get(i2).get();
            if (t == null) {
                // throw null raises a NullPointerException, so null elements are rejected rather
                // than stored.
                throw null;
            }
            hashSet.add(t);
        }
        int size4 = arrayList.size();
        for (int i3 = 0; i3 < size4; i3++) {
            for (Object t2 : (Collection) arrayList.get(i3)) {
                if (t2 == null) {
                    throw null;
                }
                hashSet.add(t2);
            }
        }
        // Callers get a read-only view of a newly built set, and every get builds a fresh one.
        return Collections.unmodifiableSet(hashSet);
    }

    public SetMergingProvider(List list, List list2) {
        this.singles = list;
        this.collections = list2;
    }
}
