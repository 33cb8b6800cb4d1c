package app.ads2;

/**
 * Builder for DocumentProto messages, starting from the type's default instance.
 */
public final class ProtoBuilder82 extends MessageBuilderBase<DocumentProto, ProtoBuilder82> implements ResponseSource {
    public ProtoBuilder82() {
        super(DocumentProto.DEFAULT_INSTANCE);
    }
}
