/*
 * Builder for KeyParams messages starting from KeyParams.DEFAULT_INSTANCE; both constructors build
 * the same default state.
 */
package app.ads2;

public final class RequestBuilder3 extends MessageBuilderBase<KeyParams, RequestBuilder3> implements ResponseSource   {
    public RequestBuilder3() {
        super(KeyParams.DEFAULT_INSTANCE);
    }

    public RequestBuilder3(EmptyMarker3 options) {
        super(KeyParams.DEFAULT_INSTANCE);
    }
}
