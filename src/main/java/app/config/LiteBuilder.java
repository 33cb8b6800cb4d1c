/*
 * A builder for ReferrerDetails messages that starts from its default instance.
 */
package app.config;

public final class LiteBuilder extends GeneratedBuilder<ReferrerDetails, LiteBuilder> implements InstanceFactory {
    public LiteBuilder() {
        super(ReferrerDetails.DEFAULT_INSTANCE);
    }
}
