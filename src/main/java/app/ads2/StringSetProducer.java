/*
 * Producer that copies its key set into a list and returns a future that is already complete,
 * holding a KeysToBundle built from that list.
 */
package app.ads2;

import android.os.Bundle;

import app.parse.AppLogs;

import java.util.ArrayList;
import java.util.Set;

public final class StringSetProducer implements Producer2<Listener<Bundle>> {
    public final Set<String> keys;

    public StringSetProducer(Set<String> set) {
        this.keys = set;
    }

    @Override
    public final ExecutingFuture<Listener<Bundle>> get() {
        // The copy keeps the set's iteration order, and later changes to the set do not affect the
        // listener.
        ArrayList arrayList = new ArrayList<>();
        for (String str : this.keys) {
            arrayList.add(str);
        }
        // No executor is involved; the future is already done when it is returned.
        return AppLogs.immediateFuture(new KeysToBundle(arrayList));
    }
}
