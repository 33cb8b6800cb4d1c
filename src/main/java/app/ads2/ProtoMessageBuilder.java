/*
 * Builder of ProtoMessage messages, handing the base builder ProtoMessage's shared default
 * instance.
 */
package app.ads2;

public final class ProtoMessageBuilder extends MessageBuilderBase<ProtoMessage, ProtoMessageBuilder> implements ResponseSource {
    public ProtoMessageBuilder() {
        super(ProtoMessage.DEFAULT_INSTANCE);
    }
}
