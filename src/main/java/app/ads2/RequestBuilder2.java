/*
 * Builder for RequestMessage values, starting from its default instance.
 */
package app.ads2;

public final class RequestBuilder2 extends MessageBuilderBase<RequestMessage, RequestBuilder2> implements ResponseSource {
    public RequestBuilder2() {
        super(RequestMessage.DEFAULT_INSTANCE);
    }
}
