package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ComponentFactory {
    public final String name;
    public final Provider3<Context> contextProvider;
    public final Context context;
    public final Provider3<AdLayoutParams> configProvider;
    public final AdLayoutParams config;
    public final Provider3<RuleStore> ruleProvider;
    public final Provider3<TimeSource> timeProvider;
    public final Provider3<AdClient> clientProvider;
    public final AppComponent outer;
    
    public ComponentFactory(AppComponent component, Context context, String name, AdLayoutParams config) {
        outer = component;
        this.context = context;
        this.config = config;
        this.name = name;
        this.contextProvider = InstanceSupplier.of(context);
        this.configProvider = InstanceSupplier.of(config);
        Provider3<ResponseProvider> responseProvider = this.outer.responseProvider;
        Provider3<RuleStore> rules = SingletonProvider.create(new RuleStoreFactory(responseProvider));
        this.ruleProvider = rules;
        this.timeProvider = SingletonProvider.create(TimeSourceFactory.INSTANCE);
        ClockProvider clock = DefaultClock.INSTANCE;
        AppComponent outer2 = this.outer;
        Provider3<Executor> executorProvider = outer2.executorProvider;
        Provider3<ClientInfo> clientInfoProvider = outer2.clientInfoProvider;
        Provider3<AdClient> client = SingletonProvider.create(new AdClientFactory(contextProvider, executorProvider, configProvider, clientInfoProvider, ruleProvider, this.timeProvider, clock));
        this.clientProvider = client;
    }
}
