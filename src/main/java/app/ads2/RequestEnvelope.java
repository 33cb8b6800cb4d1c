/*
 * Bundles request metadata, an untyped payload, response options and an int of flags in final
 * fields set once in the constructor.
 */
package app.ads2;

public final class RequestEnvelope {
    public final RequestMeta request;
    public final Object payload;
    public final ResponseOptions options;
    public final int flags;

    public RequestEnvelope(RequestMeta request, Object payload, ResponseOptions options, int flags) {
        this.request = request;
        this.payload = payload;
        this.options = options;
        this.flags = flags;
    }
}
