/*
 * Builds FilterValue messages, starting from a fresh empty one made from the default instance.
 */
package app.config;

/** Builder for {@link FilterValue}. */
public final class FilterValueBuilder extends GeneratedBuilder<FilterValue, FilterValueBuilder> implements InstanceFactory {
    public FilterValueBuilder() {
        super(FilterValue.DEFAULT_INSTANCE);
    }
}
