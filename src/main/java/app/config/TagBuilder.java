/*
 * Builder of Tag messages, given Tag's shared default instance.
 */
package app.config;

/** Builder for {@link Tag}. */
public final class TagBuilder extends GeneratedBuilder<Tag, TagBuilder> implements InstanceFactory {
    public TagBuilder() {
        super(Tag.DEFAULT_INSTANCE);
    }
}
