/*
 * Builder for ItemListMessage, seeded from that message's shared default instance.
 */
package app.config;

public final class AudienceBuilder extends GeneratedBuilder<ItemListMessage, AudienceBuilder> implements InstanceFactory {
    public AudienceBuilder() {
        super(ItemListMessage.DEFAULT_INSTANCE);
    }

    public AudienceBuilder(BuilderToken factory) {
        super(ItemListMessage.DEFAULT_INSTANCE);
    }
}
