/*
 * Builder for ResponseMessage values, starting from its default instance.
 */
package app.ads2;

public final class ResponseBuilder extends MessageBuilderBase<ResponseMessage, ResponseBuilder> implements ResponseSource {
    public ResponseBuilder() {
        super(ResponseMessage.DEFAULT_INSTANCE);
    }
}
