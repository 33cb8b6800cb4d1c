/*
 * Builder whose two constructors both start from EventBatchProto's shared default instance,
 * whatever token is given.
 */
package app.config;

/** Builder for {@link EventBatchProto}. */
public final class AppConfigBuilder extends GeneratedBuilder<EventBatchProto, AppConfigBuilder> implements InstanceFactory {
    public AppConfigBuilder() {
        super(EventBatchProto.DEFAULT_INSTANCE);
    }

    public AppConfigBuilder(BuilderToken token) {
        super(EventBatchProto.DEFAULT_INSTANCE);
    }
}
