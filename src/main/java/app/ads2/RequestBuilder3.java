package app.ads2;

public final class RequestBuilder3 extends MessageBuilderBase<RequestMessage, RequestBuilder3> implements ResponseSource   {
    public RequestBuilder3() {
        super(RequestMessage.DEFAULT_INSTANCE);
    }

    /**
     * The options argument is ignored, so both constructors start from the same default message.
     */
    public RequestBuilder3(RequestOptions options) {
        super(RequestMessage.DEFAULT_INSTANCE);
    }
}
