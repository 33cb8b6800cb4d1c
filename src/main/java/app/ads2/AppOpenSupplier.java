/*
 * Supplies the APP_OPEN ad format constant, null-checked on each get.
 */
package app.ads2;

public final class AppOpenSupplier implements Supplier {

    @Override
    public final Object get() {
        AdFormat adFormat = AdFormat.APP_OPEN;
        AdsApi.Preconditions.checkNotNull(adFormat);
        return adFormat;
    }
}
