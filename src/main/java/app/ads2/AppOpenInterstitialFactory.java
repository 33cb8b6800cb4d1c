/*
 * Turns a finished ad web view into an AppOpenInterstitial and ignores its input. It may record an
 * impression on the stored web view, then stops and pauses it. It treats the stored navigator as
 * an AppComponent and reads from it and its parent component the request pair, ad config, adapter
 * name, device profile, listeners and executors. These are grouped into ServiceComponents, an
 * AdContext and a ConfigRequest, which join the context and the network client's web view and
 * callback to form the new interstitial.
 */
package app.ads2;

import android.content.Context;
import app.parse.FunctionArgs;

public final class AppOpenInterstitialFactory implements Transformer {
   public final AdWebView2 activity;
   public final AdResponse config;
   public final AdInspectorBase navigator;

   public AppOpenInterstitialFactory(AdLoaderFactory loaderFactory, AdWebView2 activity, AdResponse config, AdInspectorBase navigator) {
      this.activity = activity;
      this.config = config;
      this.navigator = navigator;
   }

   @Override
   public final Object apply(Object input) {
      AdWebView2 webView = this.activity;
      AdResponse response = this.config;
      AdInspectorBase currentNavigator = this.navigator;
      // The impression is recorded only when the response asks for it, and before the view is
      // stopped and paused.
      if(response.recordImpression) {
         webView.recordImpression();
      }

      webView.stopLoading();
      webView.onPause();
      // The navigator must be an AppComponent, because any other AdInspectorBase makes this cast
      // throw ClassCastException.
      AppComponent component = (AppComponent)currentNavigator;
      ConfigPair pair = component.settingsSource.request;
      FunctionArgs.checkNotNull(pair);
      AdResponse settingsResponse = component.settingsSource.adConfig;
      FunctionArgs.checkNotNull(settingsResponse);
      AdStateBroadcaster broadcaster = component.pageLoaderProvider.get();
      OnLoadedDispatcher dispatcher = component.syncProvider.get();
      RequestHandler requestHandler = component.parentComponent.requestModule.requestConfig;
      AdResponse bundleResponse = component.settingsSource.adConfig;
      FunctionArgs.checkNotNull(bundleResponse);
      String baseUrl = component.settingsSource.adapterClassName;
      DeviceProfile contextValue = component.parentComponent.deviceProfile.get();
      AdContext requestBundle = new AdContext(bundleResponse, baseUrl, contextValue);
      AdEventRouter eventRouter = component.schedulerProvider.get();
      // The listener set holds the parent module's request listeners plus one extra entry that
      // pairs the ad profile with the default thread pool.
      FixedSetBuilder setBuilder = FixedSet.builder(2);
      setBuilder.addAll(component.parentComponent.requestModule.requestListeners);
      AdProfile executorEntry = component.parentComponent.adProfile.get();
      ListenableExecutorService executorService = ThreadPools.DEFAULT;
      FunctionArgs.checkNotNull(executorService);
      setBuilder.add(new TaskWithExecutor<>(executorEntry, executorService));
      FixedSet listeners = setBuilder.build();
      EventListenerSet listenerSet = new EventListenerSet(listeners);
      ServiceComponents services = new ServiceComponents(pair, settingsResponse, broadcaster, dispatcher, requestHandler, requestBundle, eventRouter, listenerSet);
      Context context = component.parentComponent.contextProvider.get();
      AdWebView2 clientWebView = component.networkClient.webView;
      int timeoutMs = component.storageHelper.version;
      RequestConfig requestConfig = component.parentComponent.core.requestConfigProvider.get();
      // The request pair is read and null-checked again here for the ConfigRequest instead of
      // reusing the earlier local.
      pair = component.settingsSource.request;
      FunctionArgs.checkNotNull(pair);
      ResponseProvider responseProvider = component.parentComponent.core.responseProvider.get();
      ConfigRequest configRequest = new ConfigRequest(requestConfig, pair, responseProvider);
      ContextCallback callback = component.networkClient.callback;
      FunctionArgs.checkNotNull(callback);
      return new AppOpenInterstitial(services, context, clientWebView, timeoutMs, configRequest, callback);
   }
}
