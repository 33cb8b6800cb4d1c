/*
 * Collects two lists of providers, each given its capacity up front, and hands both lists to a
 * SetMergingProvider on build.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ListHolder2<T> {
    public final List<Provider3<T>> successList;
    public final List<Provider3<Collection<T>>> failureList;

    public ListHolder2(int i, int i2) {
        // A size of zero gives an immutable empty list, so nothing can be added to that list
        // later.
        this.successList = i == 0 ? Collections.emptyList() : new ArrayList<>(i);
        this.failureList = i2 == 0 ? Collections.emptyList() : new ArrayList<>(i2);
    }

    public final SetMergingProvider<T> build() {
        return new SetMergingProvider<>(this.successList, this.failureList);
    }
}
