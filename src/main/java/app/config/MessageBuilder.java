/*
 * Builder for ConfigMessage2 that starts from its default instance and reads name and count
 * directly from the message it holds.
 */
package app.config;

public final class MessageBuilder extends GeneratedBuilder<
        ConfigMessage2, MessageBuilder> implements
        InstanceFactory {
    public MessageBuilder() {
        super(ConfigMessage2.DEFAULT_INSTANCE);
    }
    public final String getName() {
        return instance.name;
    }
    public final int getCount() {
        return instance.count;
    }
    public MessageBuilder(BuilderToken token) {
        super(ConfigMessage2.DEFAULT_INSTANCE);
    }
}
