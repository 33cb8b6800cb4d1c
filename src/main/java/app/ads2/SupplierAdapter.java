/*
 * Each get casts the provider to TaskResultWrapper, reads its source assets and wraps them in a
 * new RewardedVideoCallbacks.
 */
package app.ads2;

public final class SupplierAdapter implements Supplier {
    public final Provider3<UnifiedNativeAssets> provider;

    public SupplierAdapter(Provider3<UnifiedNativeAssets> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        UnifiedNativeAssets assets = ((TaskResultWrapper) this.provider).getSource();
        return new RewardedVideoCallbacks(assets);
    }
}
