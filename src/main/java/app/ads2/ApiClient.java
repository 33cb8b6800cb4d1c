package app.ads2;

/**
 * The ads service's client config: the URL its quality signals are reported to.
 */
public final class ApiClient {
    public final String url;

    public ApiClient(String url) {
        this.url = url;
    }
}
