/*
 * Builds a new TaskListener on each get from the ad response, a once-dispatcher and a target
 * provider.
 */
package app.ads2;

public final class ProducerFactory implements Supplier {

    public final Provider3<AdResponse> adResponseProvider;
    public final Provider3<OnceDispatcher> onceDispatcherProvider;
    public final Provider3<AdTarget> retryPolicyProvider;

    @Override
    public final Object get() {
        // adResponseProvider must be an AdResponseProvider, because it is cast and read through
        // provide rather than get; any other Provider3 fails with ClassCastException.
        return new TaskListener(((AdResponseProvider) this.adResponseProvider).provide(), this.onceDispatcherProvider.get(),
                this.retryPolicyProvider.get());
    }

    public ProducerFactory(Provider3<AdResponse> adResponseProvider,
            Provider3<OnceDispatcher> onceDispatcherProvider,
            Provider3<AdTarget> retryPolicyProvider) {
        this.adResponseProvider = adResponseProvider;
        this.onceDispatcherProvider = onceDispatcherProvider;
        this.retryPolicyProvider = retryPolicyProvider;
    }
}
