package app.ads2;

/**
 * How a message schema makes a new, empty message: generated messages (legacyInfoFactory) give
 * their own new instance; messages of the full runtime (infoFactory) are not in this build.
 */
public final class MessageInfoFactory implements InstanceCreator {
    public static final InstanceCreator legacyInfoFactory = new MessageInfoFactory(true);
    public static final InstanceCreator infoFactory = new MessageInfoFactory(false);

    public final boolean generated;

    public MessageInfoFactory(boolean generated) {
        this.generated = generated;
    }

    @Override
    public final Object newInstance(Object defaultInstance) {
        if (!this.generated) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
        }
        return ((ProtoMessage6) defaultInstance).dynamicMethod(4, null, null);
    }
}
