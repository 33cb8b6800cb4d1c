/*
 * Implements the mobile ads settings stub by forwarding each call to injected collaborators or to
 * the process-wide AdsComponents singleton. Volume and mute live in a shared VolumeState, written
 * under both this service's lock and the state's own monitor. initialize runs once per instance.
 * It sets up flags, the network client and the cache, starts the coordinator, registers
 * initializer and optional measurement listeners, starts each on its own executor, and finally
 * loads inspector info. Feature flags read through FlagsHolder decide whether loadAd and
 * setAppIdentifier fetch app settings.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import ads.display.AdEventSink;
import ads.display.AdSharedPreferenceManager;
import ads.display.ConfigManager;
import ads.display.TouchHandler;
import ads.display.VolumeState;
import app.parse.FunctionArgs;
import app.dynamic.CertificateCallback;
import app.dynamic.ObjectWrapper;
import ads.signals.AdsComponents;

import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class MobileAdsService extends MobileAdsSettingManagerStub {
    public final Context context;
    public final AdConfig2 appInfo;
    public final AdapterInitializer initializer;
    public final AdsInitializer2 adsCoordinator;
    public final FirebaseAnalyticsBridge featureHelper;
    public final MeasurementInitializer measurementHelper;
    public final AdInspectorController eventDispatcher;
    public final CacheStore clientRef;
    public final AdapterFactory<AdapterDelegate, DelegatingAdCallback> throttler;

    /**
     * True once initialize has run. It is only read and written inside synchronized methods of
     * this instance.
     */
    @GuardedBy("this")
    public boolean initialized;

    public MobileAdsService(Context context,
                            AdConfig2 appInfo,
                            CacheStore clientRef,
                            AdapterFactory<AdapterDelegate, DelegatingAdCallback> throttler,
                            AdapterInitializer initializer,
                            AdsInitializer2 adsCoordinator,
                            FirebaseAnalyticsBridge featureHelper,
                            MeasurementInitializer measurementHelper,
                            AdInspectorController eventDispatcher) {
        this.context = context;
        this.appInfo = appInfo;
        this.clientRef = clientRef;
        this.throttler = throttler;
        this.initializer = initializer;
        this.adsCoordinator = adsCoordinator;
        this.featureHelper = featureHelper;
        this.measurementHelper = measurementHelper;
        this.eventDispatcher = eventDispatcher;
        this.initialized = false;
    }

    @Override
    public final void setUserAgent(String userAgentString) {
        this.initializer.setUserAgent(userAgentString);
    }

    @Override
    public final void setSignalListener(AdServiceInterface listener)
            throws RemoteException {
        // Keeps only the first listener: compareAndSet succeeds only while the reference is still
        // null, so later calls change nothing.
        clientRef.listenerRef.compareAndSet(null, listener);
    }

    @Override
    public final synchronized void setVolume(float volume) {
        VolumeState volumeState = AdsComponents.instance.fileStore;
        // The update also takes the VolumeState's own monitor, so anyone locking the shared state,
        // and not this service, sees a consistent value.
        synchronized (volumeState) {
            volumeState.volume = volume;
        }
    }

    @Override
    public final void loadAd(String url, CertificateCallback wrappedCallback) {
        // Flags must be initialized before any FlagsHolder lookup below.
        Flags2.initialize(this.context);

        String storedValue = "";
        if (FlagsHolder.instance.flags.get(Flags2.storedIdEnabled).booleanValue()) {
            ConfigManager configManager = AdsComponents.instance.dataStore;
            storedValue = ConfigManager.readStoredValue(this.context);
        }

        // The stored value, read only when storedIdEnabled is on, replaces the url argument when
        // it is non-empty. If both are empty, the method returns without fetching.
        if (!TextUtils.isEmpty(storedValue)) {
            url = storedValue;
        }

        if (TextUtils.isEmpty(url)) {
            return;

        }

        boolean isProxyUrl = false;
        boolean shouldFetchTokens = FlagsHolder.instance.flags.get(Flags2.appIdFetchEnabled).booleanValue();
        boolean fetchTokenViaProxyEnabled = FlagsHolder.instance.flags.get(Flags2.callbackFetchEnabled).booleanValue();
        PostRunnable fetchGeo = null;
        // The wrapped callback is unwrapped only when callbackFetchEnabled is on. It is then
        // paired with this service in a PostRunnable passed to the fetch.
        if (FlagsHolder.instance.flags.get(Flags2.callbackFetchEnabled).booleanValue()) {
            isProxyUrl = true;
            Runnable runnable = (Runnable) ObjectWrapper.unwrap(wrappedCallback);
            fetchGeo = new PostRunnable(this, runnable);
        }

        // isProxyUrl and fetchTokenViaProxyEnabled both mirror callbackFetchEnabled, so the fetch
        // runs when appIdFetchEnabled or callbackFetchEnabled is on. For example, with only
        // appIdFetchEnabled on, settings are fetched with a null callback. With
        // callbackFetchEnabled on, the callback goes along.
        if (isProxyUrl | shouldFetchTokens | fetchTokenViaProxyEnabled) {
            AdsComponents.instance.preferences.fetchAppSettings(this.context, this.appInfo, true, null, url, null, fetchGeo);
        }
    }

    @Override
    public final void addEventListener(ItemsCallback callback) throws RemoteException {
        AdsInitializer2 coordinator = adsCoordinator;
        SettableFutureImpl initFuture = coordinator.initFuture;
        Executor uiExecutor = coordinator.uiExecutor;

        ReplyRunnable reply;
        reply = new ReplyRunnable(coordinator, callback);
        // The reply is queued on the init future and runs on the coordinator's UI executor once
        // that future completes.
        initFuture.delegate.addListener(reply, uiExecutor);

    }

    @Override
    public final void setConfig(List<PairParcelable> config1) throws RemoteException {
        FirebaseAnalyticsBridge featureHelper = this.featureHelper;
        Context context = this.context;
        // A null featureHelper throws NullPointerException before any NPA decision is applied.
        if (featureHelper == null) {
            throw null;
        }
        AdHolder2 instance = AdHolderLookup.forContext(context).getHolder();
        // The holder for this context records the decision with the holder's current wall time.
        instance.adRequest.applyNpaDecision(-1, instance.adResult.wallTimeMillis());
        if (!FlagsHolder.instance.flags.get(Flags2.configSetupEnabled).booleanValue() || !featureHelper.isFirebaseEnabled(context) || !FirebaseAnalyticsBridge.isDynamiteModuleSupported(context)) {
        } else {
            synchronized (featureHelper.eventIdLock) {
            }
        }
    }

    @Override
    public final synchronized boolean isMuted() {
        // Reads under this service's lock, matching the synchronized setters.
        return AdsComponents.instance.fileStore.isMuted();
    }

    @Override
    public final void setAppEventListener(ResultCallback6 eventListener6) throws RemoteException {
        eventDispatcher.openAdInspector(eventListener6);
    }

    @Override
    public final List<ParcelableMetadata> getAdapterVersions() throws RemoteException {
        return adsCoordinator.getStatuses();
    }

    @Override
    public final String getVersionString() {
        return appInfo.adUnitId;
    }

    @Override
    public final synchronized void initialize() {
        // A repeated call only logs a warning. Initialization work happens once per instance.
        if (initialized) {
            FunctionArgs.logWarning("Mobile ads is initialized already.");
            return;
        }
        Flags2.initialize(context);
        AdsComponents.instance.networkClient.initialize(context, appInfo);
        AdsComponents.instance.cacheManager.init(context);
        // The flag is set before the coordinator and listeners start. If a later step throws,
        // another call will not retry it.
        initialized = true;
        adsCoordinator.initialize();
        AdapterInitializer initializer = this.initializer;
        // A null initializer throws NullPointerException here, after the instance is already
        // marked initialized.
        if (initializer == null) {
            throw null;
        }
        AdEventSink eventSink = AdsComponents.instance.networkClient.getInitState();
        InitializerListener initializerListener = new InitializerListener(initializer);
        ((AdSharedPreferenceManager) eventSink).listeners.add(initializerListener);
        // start runs on the initializer's own executor, not on the caller's thread under this
        // lock.
        initializer.executor.execute(() -> initializer.start());
        // Measurement is wired up only while measurementInitEnabled is on, in the same way as the
        // initializer above.
        if (FlagsHolder.instance.flags.get(Flags2.measurementInitEnabled).booleanValue()) {
            MeasurementInitializer measurementHelper = this.measurementHelper;
            if (measurementHelper == null) {
                throw null;
            }
            AdEventSink measurementSink = AdsComponents.instance.networkClient.getInitState();
            MeasurementListener measurementListener = new MeasurementListener(measurementHelper);
            ((AdSharedPreferenceManager) measurementSink).listeners.add(measurementListener);
            measurementHelper.executor.execute(() -> measurementHelper.start());
        }

        // Inspector info is loaded last, after every listener is registered.
        eventDispatcher.loadInspectorInfo();
    }

    @Override
    public final void disableCache() {
        adsCoordinator.enabled = false;
    }

    @Override
    public final synchronized void setMuted(boolean mute) {
        VolumeState volumeState = AdsComponents.instance.fileStore;
        synchronized (volumeState) {
            volumeState.muted = mute;
        }
    }

    @Override
    public final synchronized float getVolume() {
        return AdsComponents.instance.fileStore.getVolume();
    }

    @Override
    public final synchronized void setAppIdentifier(String appIdentifier) {
        Flags2.initialize(context);
        // Fetches only for a non-empty identifier with appIdFetchEnabled on. Unlike loadAd, no
        // callback is passed.
        if (!TextUtils.isEmpty(appIdentifier) && FlagsHolder.instance.flags.get(Flags2.appIdFetchEnabled).booleanValue()) {
            AdsComponents.instance.preferences.fetchAppSettings(context, appInfo, true, null, appIdentifier, null, null);
        }
    }

    @Override
    public final void openDebugMenu(CertificateCallback token, String debugTarget) {
        // Two checks guard the call: first the wrapper, then the context it unwraps to. Each logs
        // an error and returns early.
        if (token == null) {
            FunctionArgs.logError("Wrapped context is null. Failed to open debug menu.");
            return;
        }
        Context context = (Context) ObjectWrapper.unwrap(token);
        if (context == null) {
            FunctionArgs.logError("Context is null. Failed to open debug menu.");
            return;
        }
        // The debug menu gets the target as its category and the ad unit id as its label before it
        // is shown.
        TouchHandler debugMenu = new TouchHandler(context);
        debugMenu.category = debugTarget;
        debugMenu.label = appInfo.adUnitId;
        debugMenu.showInfo();
    }
}
