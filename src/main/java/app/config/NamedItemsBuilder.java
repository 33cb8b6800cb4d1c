/*
 * Builder for NamedItemsMessage, seeded from that message's shared default instance.
 */
package app.config;

public final class NamedItemsBuilder extends GeneratedBuilder<NamedItemsMessage, NamedItemsBuilder> implements InstanceFactory {


    public NamedItemsBuilder() {
        super(NamedItemsMessage.DEFAULT_INSTANCE);
    }

}
