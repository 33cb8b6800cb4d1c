/*
 * Supplier that builds a new RtbAdRequester on each get from a Context, a LoadResultSource and an
 * AdConfig2, each read from its own provider.
 */
package app.ads2;

import android.content.Context;

public final class AdModuleFactory implements Supplier {
    public final Provider3<Context> contextProvider;
    public final Provider3<AdConfig2> clientProvider;
    public final Provider3<LoadResultSource> configProvider;

    /**
     * The second argument is the LoadResultSource and the third the AdConfig2, the reverse of the
     * field declaration order.
     */
    public AdModuleFactory(Provider3<Context> provider3, Provider3<LoadResultSource> provider32, Provider3<AdConfig2> provider33) {
        this.contextProvider = provider3;
        this.configProvider = provider32;
        this.clientProvider = provider33;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        LoadResultSource loadResultSource = this.configProvider.get();
        AdConfig2 adConfig = this.clientProvider.get();
        return new RtbAdRequester(context, loadResultSource, adConfig);
    }
}
