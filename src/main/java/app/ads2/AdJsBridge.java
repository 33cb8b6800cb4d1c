package app.ads2;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: the JS bridge over an ad's web view (AdRequestHelper makes it). The bridge's remote
 * script and its report format are not in the tree, so this is a plain stand-in: it keeps the view
 * registered with it (isReady() is false until one is, and again after destroy()), records the
 * events and URLs it is handed, and reports an overlay info that is not enabled.
 */
public final class AdJsBridge implements JsBridge {
    public final Context context;
    public final AdConfig2 adConfig;
    public final AdResponse response;
    public final Object adInfo;
    public final List<String> loadedUrls = new ArrayList<>();
    public final List<String> loggedEvents = new ArrayList<>();
    public WeakReference<View> view;
    public boolean destroyed;

    public AdJsBridge(Context context, AdConfig2 adConfig, AdResponse response, Object adInfo) {
        this.context = context;
        this.adConfig = adConfig;
        this.response = response;
        this.adInfo = adInfo;
    }

    @Override
    public final synchronized boolean isReady() {
        return !this.destroyed && this.view != null && this.view.get() != null;
    }

    @Override
    public final ConfigParcel getOverlayInfo() {
        String packageName = this.context != null ? this.context.getPackageName() : null;
        List<String> none = Collections.emptyList();
        return new ConfigParcel(packageName, null, false, false, none, false, false, none);
    }

    @Override
    public final synchronized void logEvent(String str, Map<String, String> map, int i) {
        this.loggedEvents.add(str);
    }

    @Override
    public final synchronized void registerView(View view) {
        if (!this.destroyed) {
            this.view = new WeakReference<>(view);
        }
    }

    @Override
    public final synchronized void destroy() {
        this.destroyed = true;
        this.view = null;
    }

    @Override
    public final synchronized void loadUrl(String path) {
        if (!this.destroyed) {
            this.loadedUrls.add(path);
        }
    }
}
