/*
 * Builds Item messages, starting each builder from a new empty Item that Item's default instance
 * makes.
 */
package app.config;

/** Builder for {@link Item}. */
public final class ItemBuilder extends GeneratedBuilder<Item, ItemBuilder> implements InstanceFactory {
    public ItemBuilder() {
        super(Item.DEFAULT_INSTANCE);
    }
}
