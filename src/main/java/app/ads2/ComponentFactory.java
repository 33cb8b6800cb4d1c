/*
 * Builds a set of providers on top of a CoreComponent. The given context and config become
 * fixed-instance providers. A rule provider is built from the outer response provider. An ad
 * client provider combines these with the outer executor and client-info providers, a time source
 * and the default clock.
 */
package app.ads2;

import android.content.Context;
import app.parse.Clock;
import app.parse.DefaultClock;

import java.util.concurrent.Executor;

public final class ComponentFactory {
    public final String name;
    public final Provider3<Context> contextProvider;
    public final Context context;
    public final Provider3<AdLayoutParams> configProvider;
    public final AdLayoutParams config;
    public final Provider3<AppEventBridge> ruleProvider;
    public final Provider3<InterstitialProperties> timeProvider;
    public final Provider3<AdClient> clientProvider;
    public final CoreComponent outer;
    
    public ComponentFactory(CoreComponent component, Context context, String name, AdLayoutParams config) {
        outer = component;
        this.context = context;
        this.config = config;
        this.name = name;
        // Both inputs are wrapped as providers so they can be passed to factories that take
        // providers, as on the last step.
        this.contextProvider = InstanceSupplier.of(context);
        this.configProvider = InstanceSupplier.of(config);
        Provider3<ResponseProvider> responseProvider = this.outer.responseProvider;
        // Rules are built from the response provider shared through the outer component.
        Provider3<AppEventBridge> rules = Providers.create(new RuleStoreFactory(responseProvider));
        this.ruleProvider = rules;
        this.timeProvider = Providers.create(TimeSourceFactory.INSTANCE);
        Clock clock = DefaultClock.INSTANCE;
        CoreComponent outer2 = this.outer;
        Provider3<Executor> executorProvider = outer2.executorProvider;
        Provider3<ClientInfo> clientInfoProvider = outer2.clientInfoProvider;
        // The client factory takes the provider objects rather than their values, so ruleProvider
        // and timeProvider must already be assigned, as they are above.
        Provider3<AdClient> client = Providers.create(new AdClientFactory(contextProvider, executorProvider, configProvider, clientInfoProvider, ruleProvider, this.timeProvider, clock));
        this.clientProvider = client;
    }
}
