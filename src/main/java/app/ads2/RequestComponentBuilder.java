/*
 * Fluent builder: each setter returns the builder, so rendering info, event listener and
 * transaction config can be chained before build creates the component.
 */
package app.ads2;

public interface RequestComponentBuilder<RequestComponentT> {
    RequestComponentT build();

    RequestComponentBuilder<RequestComponentT> setEventListener(AdListenerSet listener);

    RequestComponentBuilder<RequestComponentT> setRenderingInfo(ConfigPair configPair);

    RequestComponentBuilder<RequestComponentT> setTransactionConfig(TransactionConfig configProvider);
}
