package app.ads2;

/**
 * Message builder typed to ProtoMessageLite, whose base is constructed from that type's
 * DEFAULT_INSTANCE.
 */
public final class DefaultMessageBuilder extends MessageBuilderBase<ProtoMessageLite, DefaultMessageBuilder> implements ResponseSource {
    public DefaultMessageBuilder() {
        super(ProtoMessageLite.DEFAULT_INSTANCE);
    }
}
