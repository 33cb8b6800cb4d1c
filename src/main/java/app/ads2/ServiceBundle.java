/*
 * Holds four parts (context, settings, request configuration and responses) in final fields that
 * the constructor sets once; the class has no behaviour of its own.
 */
package app.ads2;

// The scan log's settings: the parts ServiceBundleProvider gathers for it.
public final class ServiceBundle {
    public final ContextHolder context;
    public final SettingsHolder settings;
    public final RequestConfig requestConfig;
    public final ResponseProvider responses;

    public ServiceBundle(ContextHolder context, SettingsHolder settings, RequestConfig requestConfig, ResponseProvider responses) {
        this.context = context;
        this.settings = settings;
        this.requestConfig = requestConfig;
        this.responses = responses;
    }
}
