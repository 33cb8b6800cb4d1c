package app.ads2;

/** The request config, the request/response pair and the response provider an app-open ad was built with. */
public final class ConfigRequest {
    public final RequestConfig requestConfig;
    public final ConfigPair configPair;
    public final ResponseProvider responseProvider;

    public ConfigRequest(RequestConfig requestConfig, ConfigPair configPair, ResponseProvider responseProvider) {
        this.requestConfig = requestConfig;
        this.configPair = configPair;
        this.responseProvider = responseProvider;
    }
}
