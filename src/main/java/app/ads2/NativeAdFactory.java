/*
 * Each get() builds a new NativeAdFactory1 from the NativeAdData the provider currently supplies.
 */
package app.ads2;

public final class NativeAdFactory implements Supplier {
    public final Provider3<NativeAdData> provider;

    @Override
    public final Object get() {
        return new NativeAdFactory1(provider.get());
    }

    public NativeAdFactory(Provider3<NativeAdData> provider) {
        this.provider = provider;
    }
}
