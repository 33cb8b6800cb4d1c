/*
 * Builder for KeyTemplateProto messages, starting from that type's shared default instance.
 */
package app.ads2;

public final class ProtoBuilderB extends MessageBuilderBase<KeyTemplateProto, ProtoBuilderB> implements ResponseSource {

    public ProtoBuilderB() {
        super(KeyTemplateProto.DEFAULT_INSTANCE);
    }
}
