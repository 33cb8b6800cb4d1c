/*
 * Builder for Rule, started from Rule's shared default instance.
 */
package app.config;

/** Builder for {@link Rule}. */
public final class RuleBuilder extends GeneratedBuilder<Rule, RuleBuilder> implements InstanceFactory {
    public RuleBuilder() {
        super(Rule.DEFAULT_INSTANCE);
    }
}
