package app.config;

public final class AudienceBuilder extends GeneratedBuilder<ItemListMessage, AudienceBuilder> implements InstanceFactory {
    public AudienceBuilder() {
        super(ItemListMessage.DEFAULT_INSTANCE);
    }

    public AudienceBuilder(ConfigMessageFactory factory) {
        super(ItemListMessage.DEFAULT_INSTANCE);
    }
}
