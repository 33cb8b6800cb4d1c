/*
 * Supplies a new ViewProvider2 on each call, built from the current context and the set of
 * listener tasks paired with executors.
 */
package app.ads2;

import android.content.Context;

import java.util.Set;

/**
 * Builds a new ViewProvider2 on every get.
 */
public final class AdLoadProvider implements Provider3<ViewProvider2> {
    public final Provider3<Context> contextProvider;
    public final Provider3<Set<TaskWithExecutor<AdEventListener3>>> listenersProvider;

    public AdLoadProvider(Provider3<Context> contextProvider, Provider3<Set<TaskWithExecutor<AdEventListener3>>> listenersProvider) {
        this.contextProvider = contextProvider;
        this.listenersProvider = listenersProvider;
    }

    @Override
    public final ViewProvider2 get() {
        // Both providers are asked at each get, so nothing is cached between calls.
        return new ViewProvider2(this.contextProvider.get(), this.listenersProvider.get());
    }
}
