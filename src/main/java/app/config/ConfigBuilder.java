/*
 * Creates builders for AudienceDefinition from its default instance.
 */
package app.config;

public final class ConfigBuilder extends GeneratedBuilder<AudienceDefinition, ConfigBuilder> implements InstanceFactory {

    public ConfigBuilder() {
        super(AudienceDefinition.DEFAULT_INSTANCE);
    }

    /**
     * Ignores the token and behaves like the no-argument constructor.
     */
    public ConfigBuilder(BuilderToken tag) {
        super(AudienceDefinition.DEFAULT_INSTANCE);
    }

}
