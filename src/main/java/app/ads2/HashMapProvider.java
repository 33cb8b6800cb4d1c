/*
 * Supplies a new, empty raw HashMap on every call, never a shared one.
 */
package app.ads2;

import java.util.HashMap;

public final class HashMapProvider implements Supplier {
    public HashMapProvider() { }

    @Override
    public HashMap get() {
        return new HashMap();
    }
}
