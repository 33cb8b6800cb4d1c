/*
 * Builder for PayloadMessage that starts from its shared default instance.
 */
package app.ads2;

public final class PayloadBuilder extends MessageBuilderBase<PayloadMessage, PayloadBuilder> implements ResponseSource {
    public PayloadBuilder() {
        super(PayloadMessage.DEFAULT_INSTANCE);
    }
}
