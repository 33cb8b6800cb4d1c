/*
 * Loads an ad through the AdapterDelegate carried in an AdapterListenerPair, by one of three
 * routes. loadAsync checks whether the adapter is initialized. If it is not, loadAsync parks an
 * AdLoaderHost on the pair's AdapterHolder and asks the remote adapter to load with the wrapped
 * context, location and response token. If it is, loadAsync calls loadDirect, which hands the
 * location and token to the remote adapter and logs, rather than throws, any failure. load instead
 * builds an AppComponent2, stores an OverlayCallback built from it on the same holder, and returns
 * the component's signals; both holder writes happen under the holder's lock.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

import app.dynamic.ObjectWrapper;

public final class AdapterLoader implements AdLoaderContract {

    /**
     * Wrapped in an ObjectWrapper and handed to the remote adapter when loadAsync finds the
     * adapter uninitialized.
     */
    public final Context context;

    /**
     * Runs the AdapterLoadListener that load registers on the component's timeouts.
     */
    public final Executor executor;

    /**
     * Root for load, which casts it to ParentComponent, so it must be of that type.
     */
    public final ClientInfo adapterConfig;

    /**
     * Passes the request's location record and the response's mediation info, as a string, to
     * setLocationInfo. A null adapter, a remote failure wrapped in ApiException, or any other
     * Exception is caught below and only logged with the pair's tag, so callers never see an error
     * from this method.
     */
    public static final void loadDirect(ConfigPair configPair, AdResponse adResponse,
            AdapterListenerPair<AdapterDelegate, AdapterHolder> adapterListenerPair) {
        try {
            AdapterDelegate adapter = adapterListenerPair.adapter;
            LocationRecord location = configPair.left.request.adRequest;
            String token = adResponse.mediationInfo.toString();
            // Throwing null raises a NullPointerException, which the outer catch logs like any
            // other failure.
            if (adapter == null) {
                throw null;
            }
            try {
                adapter.remote.setLocationInfo(location, token);
                return;
            } catch (Throwable e) {
                throw new ApiException(e);
            }
        } catch (Exception e) {
            // String.valueOf turns a null tag into the text "null" in the log message.
            String valueOf = String.valueOf(adapterListenerPair.tag);
            AdsApi.Preconditions.logError(valueOf.length() != 0 ? "Fail to load ad from adapter ".concat(valueOf)
                    : new String("Fail to load ad from adapter "), e);
        }
    }

    /**
     * The pair's listener must be both an AdapterHolder and a MediationRewardedAdListener, because
     * the same object is cast to each. A null adapter fails with NullPointerException at the
     * isInitialized check, and a remote failure escapes as ApiException; the initialized path
     * cannot throw because loadDirect swallows errors.
     */
    @Override
    public final void loadAsync(ConfigPair configPair, AdResponse adResponse, AdapterListenerPair adapterListenerPair) throws ApiException {
        if (!((AdapterDelegate) adapterListenerPair.adapter).isInitialized()) {
            // initialize the adapter first; the callback loads the ad afterwards
            AdLoaderHost callback = new AdLoaderHost(this, configPair, adResponse, adapterListenerPair);
            AdapterHolder adapterHolder = (AdapterHolder) adapterListenerPair.listener;
            // The callback is set before loadAdWithParams is called, so it is already on the
            // holder when the adapter can report back.
            synchronized (adapterHolder) {
                adapterHolder.callback = callback;
            }
            AdapterDelegate adapter = (AdapterDelegate) adapterListenerPair.adapter;
            Context context = this.context;
            LocationRecord location = configPair.left.request.adRequest;
            MediationRewardedAdListener listener = (MediationRewardedAdListener) adapterListenerPair.listener;
            String token = adResponse.mediationInfo.toString();
            if (adapter == null) {
                throw null;
            }
            try {
                // The listener passed here is the same holder object that now carries the
                // callback.
                adapter.remote.loadAdWithParams(new ObjectWrapper<>(context), location, null, listener, token);
                return;
            } catch (Throwable e) {
                throw new ApiException(e);
            }
        }
        loadDirect(configPair, adResponse, adapterListenerPair);
    }

    /**
     * Builds a per-request AppComponent2 from the root component, an AdRequestConfig2 made of the
     * config pair, the response and the tag, and an AdViewWrapper around the pair's callbacks. A
     * null root ends in NullPointerException, and a root of another type ends in
     * ClassCastException.
     */
    @Override
    public final Object load(ConfigPair configPair, AdResponse adResponse, AdapterListenerPair adapterListenerPair) throws ApiException, CustomAdError {
        ClientInfo adapterConfig = this.adapterConfig;
        AdRequestConfig2 adRequestConfig = new AdRequestConfig2(configPair, adResponse, adapterListenerPair.tag);
        AdViewWrapper adViewWrapper = new AdViewWrapper(new AdapterCallbackAdapter(adapterListenerPair));
        ParentComponent rootComponent = (ParentComponent) adapterConfig;
        if (rootComponent == null) {
            throw null;
        }
        AppComponent2 build = new AppComponent2(rootComponent, adRequestConfig, adViewWrapper);
        // The AdapterLoadListener wraps this pair's adapter and runs on this loader's executor.
        build.getTimeouts().addListener(new AdapterLoadListener((AdapterDelegate) adapterListenerPair.adapter), this.executor);
        ServiceSetCollection serviceSetCollection = build.eventEmitterProvider.get();
        AppStateListenerBroadcaster appStateListenerBroadcaster = build.loadEmitterProvider.get();
        ListenerSetProxy listenerSetProxy = build.appEventEmitterProvider.get();
        ListenerBundle listenerBundle = build.getConfig2();
        AdapterHolder adapterHolder = (AdapterHolder) adapterListenerPair.listener;
        // The holder receives the component's three emitters and its config before load returns
        // the signals.
        OverlayCallback overlayCallback = new OverlayCallback(listenerSetProxy, appStateListenerBroadcaster, serviceSetCollection, listenerBundle);
        synchronized (adapterHolder) {
            adapterHolder.overlayCallback = overlayCallback;
        }
        return build.getSignals2();
    }

    /**
     * All three values are stored as given, without checks.
     */
    public AdapterLoader(Context context, Executor executor, ClientInfo adapterConfig) {
        this.context = context;
        this.executor = executor;
        this.adapterConfig = adapterConfig;
    }
}
