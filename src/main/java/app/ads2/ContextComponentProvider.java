/*
 * Builds a CacheSpec from a context, an executor, client info, a config holder and a response map.
 * Fresh Constants and Placeholder3 objects are made on each call. Three inputs must be specific
 * provider classes: the context provider a ContextProvider3, the store provider a
 * ClientInfoProvider, and the config provider a BaseHolderProvider. Otherwise the casts in get()
 * throw ClassCastException.
 */
package app.ads2;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ContextComponentProvider implements Supplier {
    public final Provider3<Context> contextProvider;
    public final Provider3<Executor> executorProvider;
    public final Provider3<ClientInfo> storeProvider;
    public final Provider3<BaseHolder2> configProvider;

    public final Provider3<HashMap<String, ResponsePair>> mapProvider;

    /**
     * constantsProvider and placeholderProvider are accepted but not stored, so the values they
     * would supply play no part in get().
     */
    public ContextComponentProvider(Provider3<Context> contextProvider,
                                     Provider3<Executor> executorProvider,

                                     Provider3<Constants> constantsProvider,
                                     Provider3<ClientInfo> storeProvider, Provider3<BaseHolder2> configProvider,
                                     Provider3<HashMap<String, ResponsePair>> mapProvider,
                                     Provider3<Placeholder3> placeholderProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.mapProvider = mapProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider3) contextProvider).getContext();
        Executor executor = executorProvider.get();
        Constants constants = new Constants();
        // Client info is read through the ClientInfoProvider's inner provider, and a null result
        // is rejected by checkNotNull before the spec is built.
        ClientInfo clientInfo = ((ClientInfoProvider) storeProvider).provider.get();
        AdsApi.Preconditions.checkNotNull(clientInfo);
        BaseHolder2 config = ((BaseHolderProvider) configProvider).get();
        HashMap<String, ResponsePair> map = mapProvider.get();
        // Each call returns a new CacheSpec, so callers wanting one shared instance must keep it
        // themselves.
        return new CacheSpec(context, executor, constants,
                clientInfo, config,
                map, new Placeholder3());
    }
}
