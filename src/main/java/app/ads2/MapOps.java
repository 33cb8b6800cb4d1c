/*
 * Static helpers over FrozenLinkedHashMap, whose mutable flag decides whether a map may be changed
 * in place. mergeMaps makes a copy of a frozen left map before writing into it.
 */
package app.ads2;

import java.util.Iterator;
import java.util.Map;

public final class MapOps {
    public static final int compareFirst(int depth,Object obj1,Object obj2){
        FrozenLinkedHashMap<?, ?> lhs = (FrozenLinkedHashMap) obj1;
        SecondaryMap<?, ?> rhs = (SecondaryMap) obj2;
        if (!lhs.isEmpty()) {
            Iterator<?> it = lhs.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry<?, ?> item = (Map.Entry) it.next();
                item.getKey();
                item.getValue();
                throw null;
            }
        }
        // Reached only when the first map is empty.
        return 0;
    }

    /**
     * Returns lhs untouched when rhs is empty, even if lhs is frozen. Otherwise lhs, or a mutable
     * copy of it, gains every rhs entry, and rhs wins on shared keys. For example, {a=1} merged
     * with {a=2, b=3} gives {a=2, b=3}.
     */
    public static final Object mergeMaps(Object object1, Object object2) {
        FrozenLinkedHashMap lhs = (FrozenLinkedHashMap) object1;
        FrozenLinkedHashMap rhs = (FrozenLinkedHashMap) object2;
        if (!rhs.isEmpty()) {
            if (!lhs.mutable) {
                lhs = lhs.mutableCopy();
            }
            lhs.checkMutable();
            if (!rhs.isEmpty()) {
                lhs.putAll(rhs);
            }
        }
        return lhs;
    }

    public static final boolean isMutable(Object object) {
        FrozenLinkedHashMap<?,?> lhs = (FrozenLinkedHashMap)object;
        // True when the map's mutable flag is false.
        return !lhs.mutable;
    }
}
