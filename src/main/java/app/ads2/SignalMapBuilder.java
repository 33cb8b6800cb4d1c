/*
 * Builds a signal map in two layers. buildBaseMap takes version, Play services availability,
 * visibility and a new Throwable, plus the interstitial value from the cached ClassDeclaration.
 * buildSignals adds advertising-ID, device ID, ID type and opt-out keys from the live
 * ClassDeclaration. In both, a completed task's result wins over the provider's value, and module
 * must be an AdShield2Options or the casts throw ClassCastException.
 */
package app.ads2;

import app.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class SignalMapBuilder {
    public final ModuleBase module;
    public final SignalSources loaderHolder;
    public final ActivityVisibilityTracker activityTracker;
    public final ViewVisibilityListener visibilityListener;

    public final Map<String, Object> buildSignals() {
        Map<String, Object> buildBaseMap = buildBaseMap();
        SignalSources loaderHolder = this.loaderHolder;
        Task<ClassDeclaration> liveTask = loaderHolder.liveTask;
        // The provider is called even when the task is already complete, so its value is then
        // computed and discarded.
        ClassDeclaration classDeclaration = loaderHolder.liveProvider.get();
        if (liveTask.isComplete()) {
            classDeclaration = liveTask.getResult();
        }
        Boolean shouldGetAdvertisingId = ((AdShield2Options) module).shouldGetAdvertisingId;
        // This cast relies on buildBaseMap always returning a HashMap, and none of the keys added
        // here overwrite a base key.
        HashMap<String, Object> signals = (HashMap) buildBaseMap;
        signals.put("gai", shouldGetAdvertisingId);
        signals.put("did", classDeclaration.deviceId);
        DeviceIdType idType = DeviceIdType.fromValue(classDeclaration.deviceType);
        // When fromValue returns null for an unrecognised deviceType, the value of
        // DEVICE_IDENTIFIER_GLOBAL_ID is stored instead.
        signals.put("dst", (idType == null ? DeviceIdType.DEVICE_IDENTIFIER_GLOBAL_ID : idType).value);
        signals.put("doo", classDeclaration.optOut);
        return buildBaseMap;
    }

    public final Map<String, Object> buildBaseMap() {
        HashMap<String, Object> hashMap = new HashMap<>();
        SignalSources loaderHolder = this.loaderHolder;
        Task<ClassDeclaration> cachedTask = loaderHolder.cachedTask;
        ClassDeclaration cached = loaderHolder.cachedProvider.get();
        ClassDeclaration classDeclaration = cachedTask.isComplete() ? cachedTask.getResult() : cached;
        hashMap.put("v", ((AdShield2Options) module).clientVersion);
        hashMap.put("gms", ((AdShield2Options) module).isGooglePlayServicesAvailable);
        hashMap.put("int", classDeclaration.interstitial);
        hashMap.put("up", visibilityListener.up);
        // The new Throwable records the call stack at the moment the map is built.
        hashMap.put("t", new Throwable());
        return hashMap;
    }

    public SignalMapBuilder(ModuleBase module, SignalSources loaderHolder, ActivityVisibilityTracker activityTracker,
            ViewVisibilityListener visibilityListener) {
        this.module = module;
        this.loaderHolder = loaderHolder;
        this.activityTracker = activityTracker;
        this.visibilityListener = visibilityListener;
    }
}
