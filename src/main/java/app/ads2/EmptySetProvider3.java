/*
 * Supplier that returns the set from Collections.emptySet on each get call.
 */
package app.ads2;

import app.parse.AppLogs;
import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider3 implements Supplier {
    public EmptySetProvider3(ListenerRegistry registry) {
    }

    @Override
    public final Object get() {
        // Collections.emptySet is immutable, so callers cannot add elements to the returned set.
        Set emptySet = Collections.emptySet();
        AppLogs.FunctionArgs.checkNotNull(emptySet);
        return emptySet;
    }
}
