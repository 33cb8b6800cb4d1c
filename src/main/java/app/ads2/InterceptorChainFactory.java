/*
 * A provider that builds an InterceptorChain by combining the listener set and the ad response it
 * gets from two other providers.
 */
package app.ads2;

import java.util.Set;

/** Builds the InterceptorChain from its merged listener set. */
public final class InterceptorChainFactory implements Supplier<InterceptorChain> {
    public final Provider3<Set<TaskWithExecutor<InterceptorListener>>> listeners;
    public final Provider3<AdResponse> adResponse;

    public InterceptorChainFactory(Provider3<Set<TaskWithExecutor<InterceptorListener>>> listeners, Provider3<AdResponse> adResponse) {
        this.listeners = listeners;
        this.adResponse = adResponse;
    }

    @Override
    public final InterceptorChain get() {
        // Both providers are asked again on every call, and each call builds a new chain.
        return new InterceptorChain(this.listeners.get(), this.adResponse.get());
    }
}
