package app.ads2;

/**
 * Builder for CustomerKeyProto messages.
 */
public final class ProtoBuilder7 extends MessageBuilderBase<CustomerKeyProto, ProtoBuilder7> implements ResponseSource {
    public ProtoBuilder7() {
        // Both constructors start from the type's default instance.
        super(CustomerKeyProto.DEFAULT_INSTANCE);
    }

    public ProtoBuilder7(ClassUtils classUtils) {
        super(CustomerKeyProto.DEFAULT_INSTANCE);
    }
}
