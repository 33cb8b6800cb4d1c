/*
 * Builds HttpHeaders messages, starting each builder from the shared HttpHeaders default instance.
 */
package app.ads2;

/** Builder for HttpHeaders. */
public final class HttpHeadersBuilder extends MessageBuilderBase<HttpHeaders, HttpHeadersBuilder> implements ResponseSource {
    public HttpHeadersBuilder() {
        super(HttpHeaders.defaultInstance);
    }
}
