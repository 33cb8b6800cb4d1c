package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdapterLoader implements AdLoaderContract {

    public final Context context;

    public final Executor executor;

    public final AdapterComponentFactory adapterConfig;

    public static final void loadDirect(ConfigPair configPair, AdResponse adResponse,
            AdapterListenerPair<MediationAdapterWrapper, AdapterHolder> adapterListenerPair) {
        try {
            MediationAdapterWrapper adapter = adapterListenerPair.adapter;
            AdRequestData location = configPair.left.request.location;
            String token = adResponse.token.toString();
            if (adapter == null) {
                throw null;
            }
            try {
                adapter.delegate.loadAd(location, token);
                return;
            } catch (Throwable e) {
                throw new ApiException(e);
            }
        } catch (Exception e) {
            String valueOf = String.valueOf(adapterListenerPair.tag);
            AdsApi.Preconditions.logError(valueOf.length() != 0 ? "Fail to load ad from adapter ".concat(valueOf)
                    : new String("Fail to load ad from adapter "), e);
        }
    }

    @Override
    public final void loadAsync(ConfigPair configPair, AdResponse adResponse, AdapterListenerPair adapterListenerPair) throws ApiException {
        if (!((MediationAdapterWrapper) adapterListenerPair.adapter).isInitialized()) {
            // initialize the adapter first; the callback loads the ad afterwards
            AdapterLoadCallback callback = new AdapterLoadCallback(this, configPair, adResponse, adapterListenerPair);
            AdapterHolder adapterHolder = (AdapterHolder) adapterListenerPair.listener;
            synchronized (adapterHolder) {
                adapterHolder.callback = callback;
            }
            MediationAdapterWrapper adapter = (MediationAdapterWrapper) adapterListenerPair.adapter;
            Context context = this.context;
            AdRequestData location = configPair.left.request.location;
            MediationListener listener = (MediationListener) adapterListenerPair.listener;
            String token = adResponse.token.toString();
            if (adapter == null) {
                throw null;
            }
            try {
                adapter.delegate.loadAdWithContext(new Wrappers.ContextWrapper<>(context), location, null, listener, token);
                return;
            } catch (Throwable e) {
                throw new ApiException(e);
            }
        }
        loadDirect(configPair, adResponse, adapterListenerPair);
    }

    @Override
    public final Object load(ConfigPair configPair, AdResponse adResponse, AdapterListenerPair adapterListenerPair) throws ApiException, CustomAdError {
        AdapterComponentFactory adapterConfig = this.adapterConfig;
        AdRequestConfig2 adRequestConfig = new AdRequestConfig2(configPair, adResponse, adapterListenerPair.tag);
        AdViewWrapper adViewWrapper = new AdViewWrapper(new AdapterCallbackAdapter(adapterListenerPair));
        RootComponent rootComponent = (RootComponent) adapterConfig;
        if (rootComponent == null) {
            throw null;
        }
        AppComponent2 build = new AppComponent2(rootComponent, adRequestConfig, adViewWrapper);
        build.getTimeouts().bind(new AdapterResultListener((MediationAdapterWrapper) adapterListenerPair.adapter), this.executor);
        ServiceSetCollection serviceSetCollection = build.mapperProvider.get();
        AppStateListenerBroadcaster appStateListenerBroadcaster = build.pipelineProvider.get();
        ListenerSetProxy listenerSetProxy = build.tracerProvider.get();
        ListenerBundle listenerBundle = build.getConfig2();
        AdapterHolder adapterHolder = (AdapterHolder) adapterListenerPair.listener;
        OverlayCallback overlayCallback = new OverlayCallback(listenerSetProxy, appStateListenerBroadcaster, serviceSetCollection, listenerBundle);
        synchronized (adapterHolder) {
            adapterHolder.overlayCallback = overlayCallback;
        }
        return build.getSignals2();
    }

    public AdapterLoader(Context context, Executor executor, AdapterComponentFactory adapterConfig) {
        this.context = context;
        this.executor = executor;
        this.adapterConfig = adapterConfig;
    }
}
