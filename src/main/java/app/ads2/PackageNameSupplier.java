/*
 * Supplies the data store's user agent string, found from the holder's context and its ad
 * request's ad unit id.
 */
package app.ads2;

import ads.signals.AdsComponents;

public final class PackageNameSupplier implements Supplier {
    public final AdsContextHolder info;

    public PackageNameSupplier(AdsContextHolder info) {
        this.info = info;
    }

    @Override
    public final Object get() {
        AdsContextHolder info = this.info;
        // A null holder throws NullPointerException; a null user agent is
        // rejected by checkNotNull.
        if (info != null) {
            String packageName = AdsComponents.instance.
                    dataStore.getUserAgent(this.info.context, this.info.adRequest.adUnitId);
            AdsApi.Preconditions.checkNotNull(packageName);
            return packageName;
        }
        throw null;
    }
}
