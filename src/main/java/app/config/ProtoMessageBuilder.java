/*
 * Builder for ProtoMessage; both constructors start from its shared default instance.
 */
package app.config;

/** Builder for {@link ProtoMessage}. */
public final class ProtoMessageBuilder extends GeneratedBuilder<ProtoMessage, ProtoMessageBuilder> implements InstanceFactory {
    public ProtoMessageBuilder() {
        super(ProtoMessage.DEFAULT_INSTANCE);
    }

    public ProtoMessageBuilder(BuilderToken token) {
        super(ProtoMessage.DEFAULT_INSTANCE);
    }
}
