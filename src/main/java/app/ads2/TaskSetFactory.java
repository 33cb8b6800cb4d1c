/*
 * Supplies a new TaskEventLogger on each get call, built from values freshly read from the
 * KeyTypePair set provider and the RequestContext provider.
 */
package app.ads2;

import java.util.Set;

public final class TaskSetFactory implements Supplier {
    public final Provider2<Set<KeyTypePair>> setProvider;
    public final Provider2<RequestContext> stateProvider;

    public TaskSetFactory(Provider2<Set<KeyTypePair>> setProvider, Provider2<RequestContext> stateProvider) {
        this.setProvider = setProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object get() {
        return new TaskEventLogger(this.setProvider.get(), this.stateProvider.get());
    }
}
