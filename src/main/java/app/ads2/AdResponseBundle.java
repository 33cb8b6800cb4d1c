package app.ads2;

/** An ad response with the string and request config it was loaded for (BundleFactory's product). */
public final class AdResponseBundle {
    public final AdResponse adResponse;
    public final String value;
    public final RequestConfig requestConfig;

    public AdResponseBundle(AdResponse adResponse, String value, RequestConfig requestConfig) {
        this.adResponse = adResponse;
        this.value = value;
        this.requestConfig = requestConfig;
    }
}
