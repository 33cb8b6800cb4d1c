/*
 * Builds ContainerMessage values; both constructors start the builder from ContainerMessage's
 * shared default instance.
 */
package app.config;

public final class ContainerBuilder extends GeneratedBuilder<ContainerMessage, ContainerBuilder> implements InstanceFactory {
    public ContainerBuilder() {
        super(ContainerMessage.DEFAULT_INSTANCE);
    }

    public ContainerBuilder(BuilderToken builderParams) {
        super(ContainerMessage.DEFAULT_INSTANCE);
    }
}
