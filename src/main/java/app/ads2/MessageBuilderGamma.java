/*
 * Builder for ProtoStringMessage messages, seeded with its shared default instance.
 */
package app.ads2;

public final class MessageBuilderGamma extends MessageBuilderBase<ProtoStringMessage, MessageBuilderGamma> implements ResponseSource {
    public MessageBuilderGamma() {
        super(ProtoStringMessage.defaultInstance);
    }
}
