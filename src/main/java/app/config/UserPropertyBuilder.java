/*
 * Builder that starts from ConditionMatcher's default instance and adds no methods of its own.
 */
package app.config;

public final class UserPropertyBuilder extends GeneratedBuilder<ConditionMatcher, UserPropertyBuilder> implements InstanceFactory {
    public UserPropertyBuilder() {
      super(ConditionMatcher.DEFAULT_INSTANCE);
    }
}
