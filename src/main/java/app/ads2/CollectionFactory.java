/*
 * Supplier that builds a new AdStateTrigger on each get from a set of listener tasks and an ad
 * response.
 */
package app.ads2;

import java.util.Set;

public final class CollectionFactory implements Supplier {
    public final Provider3<AdResponse> collectionProvider;
    public final Provider3<Set<TaskWithExecutor<ResultListener2>>> setProvider;

    public CollectionFactory(Provider3<Set<TaskWithExecutor<ResultListener2>>> setProvider, Provider3<AdResponse> collectionProvider) {
        this.setProvider = setProvider;
        this.collectionProvider = collectionProvider;
    }

    /**
     * The response provider is cast to AdResponseProvider, so any other Provider3 implementation
     * fails here with a ClassCastException.
     */
    @Override
    public final Object get() {
        Set set = this.setProvider.get();
        AdResponse response = ((AdResponseProvider) this.collectionProvider).get();
        return new AdStateTrigger(set, response);
    }
}
