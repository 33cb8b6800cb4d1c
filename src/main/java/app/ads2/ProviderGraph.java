/*
 * Wires the providers for one request from a CoreComponent and three fixed values. Context, query
 * and layout params become constant suppliers; two factories are built over providers from the
 * component; and these feed a LoaderModule whose provider in turn feeds a ServiceModule.
 * Providers.create wraps each factory, and the whole graph is built once in the constructor, with
 * the fields exposing its nodes.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Builds the providers used for a single search request.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProviderGraph {
  public final Provider3<AdLayoutParams> adRequestProvider;
  public final Provider3<String> queryProvider;
  public final Provider3<Context> contextProvider;
  public final Provider3<AppEventBridge> aQueryInfoGeneratorProvider;
  public final Provider3<EventDispatcher> aSettingsProvider;
  public final CoreComponent component;
  public final Provider3<InterstitialAdLoader> aInterstitialAdManagerProvider;
  public final Provider3<ServiceComponent> aInterstitialRendererProvider;

  public ProviderGraph(CoreComponent component, Context context, String query, AdLayoutParams adRequest) {
    this.component = component;
    this.contextProvider = InstanceSupplier.of(context);
    this.adRequestProvider = InstanceSupplier.of(adRequest);
    this.queryProvider = InstanceSupplier.of(query);

    Provider3 responseSource = component.responseProvider;
    // Query info comes from the component's responseProvider and settings from its
    // eventSetProvider; the loader and service modules below both take these two providers.
    this.aQueryInfoGeneratorProvider = Providers.create(new RuleStoreFactory(responseSource));
    Provider3 settingsSource = component.eventSetProvider;
    this.aSettingsProvider = Providers.create(new SettingsAdapterFactory(settingsSource));

    Provider3<Executor> executorProvider = component.executorProvider;
    Provider3 clockProvider = component.clientInfoProvider;
    // The loader's last dependency is the shared EmptyHolder4 instance rather than a provider.
    DefaultFactory clock = EmptyHolder4.INSTANCE;

    // This loader provider must exist before ServiceModule is built, because the service module
    // takes it as a dependency.
    Provider3 a_InterstitialAdManagerModule_GetAInterstitialAdManagerFactory =
        Providers.create(
            new LoaderModule(
                contextProvider,
                executorProvider,
                clockProvider,
                aQueryInfoGeneratorProvider,
                aSettingsProvider,
                clock));
    this.aInterstitialAdManagerProvider = a_InterstitialAdManagerModule_GetAInterstitialAdManagerFactory;

    // The service module combines the three constant suppliers with the loader, query-info and
    // settings providers.
    this.aInterstitialRendererProvider =
        Providers.create(
            new ServiceModule(
                contextProvider,
                adRequestProvider,
                queryProvider,
                a_InterstitialAdManagerModule_GetAInterstitialAdManagerFactory,
                aQueryInfoGeneratorProvider,
                aSettingsProvider));

  }
}
