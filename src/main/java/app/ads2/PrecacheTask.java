package app.ads2;

import ads.signals.AdsComponents;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Base for precaching tasks bound to an {@code AdView}.
 *
 * <p>Subclasses need implement just {@link #start} and {@link #canPrecache}.
 *
 * <p>Posts {@code PrecacheEvents} on the main thread.
 */
@ParametersAreNonnullByDefault
public abstract class PrecacheTask {

    public abstract boolean canPrecache(String url);
    public abstract void start();

    public final Context context;
    public final String cacheKey;
    public final WeakReference<AdView> hostRef;

    public PrecacheTask(AdView host) {
        context = host.getContext();
        String _adUnitId = host.getAdVersion().adUnitId;
        cacheKey = AdsComponents.instance.dataStore.getUserAgent(
            context, _adUnitId);
        hostRef = new WeakReference<>(host);
    }

    public final void postEvent(
        String s,
        String t,
        String u,
        String v) {
        Utils.mainHandler.post(new PrecacheEvent(this, s, t, u, v));
    }

    public static void dispatchPrecacheEvent(
        PrecacheTask task, Map event) {
        AdView host = task.hostRef.get();
        if (null != host)
            host.sendEventWithParams("onPrecacheEvent", event);
    }

    /**
     * The base implementation delegates to {@link #canPrecache}.
     */
    public boolean handleUrl(String url, String[] extras) {
        return canPrecache(url);
    }

    public void onVisibilityChanged(int v) { }

    public void onProgress(int i) { }

    public void onStateChanged(int code) { }

    public void onThrottle(int languageCode) { }

    public void onReset() { }

}
