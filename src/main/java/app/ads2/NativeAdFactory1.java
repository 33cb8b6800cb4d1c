package app.ads2;

/** What NativeAdFactory supplies: the native ad data it was built from. */
public final class NativeAdFactory1 {
    public final NativeAdData data;

    public NativeAdFactory1(NativeAdData data) {
        this.data = data;
    }
}
