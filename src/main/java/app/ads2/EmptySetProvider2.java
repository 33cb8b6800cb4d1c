/*
 * Supplier whose get returns the shared immutable set from Collections.emptySet, passed through
 * FunctionArgs.checkNotNull first, so every call yields the same instance.
 */
package app.ads2;

import java.util.Collections;
import java.util.Set;

import app.parse.FunctionArgs;

public final class EmptySetProvider2 implements Supplier {

    public EmptySetProvider2(ListenerRegistry listenerRegistry) {
    }

    @Override // app.ads2.Supplier
    public final Object get() {
        Set set = Collections.emptySet();
        FunctionArgs.checkNotNull(set);
        return set;
    }
}
