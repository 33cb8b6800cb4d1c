/*
 * Base class for version-specific helpers. Subclasses supply web view clients, settings, cache
 * modes, cookie managers, drawables, layout params, resource responses and user agents. A few
 * methods have fixed defaults: unknown render priority, false for configuration changes and a
 * no-op attach hook. Two concrete methods query the process itself: a static uid check and a
 * background check through ActivityManager.
 */
package ads.display;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import app.ads2.AdWebView2;
import app.ads2.AdWebViewClient;
import app.ads2.DimensionInfo;
import app.ads2.EventReporter;

import java.io.InputStream;
import java.util.Map;

/**
 * Abstract helper for web view, cookie, drawable and device related operations.
 */
@TargetApi(16)
public abstract class WebViewAdapter {

    /**
     * The token is not stored; the constructor only requires one to be passed.
     */
    public WebViewAdapter(AdapterToken token) {}

    public abstract int getMinVersion();

    public abstract long getTime();

    public abstract AdWebViewClient createResourceLoader(
            AdWebView2 webView, EventReporter reporter, boolean localCacheEnabled);

    public abstract int getFlags();

    public abstract boolean isViewSupported(View view);

    public abstract int getSettingsFlags(ContentResolver resolver);

    public abstract boolean configureSettings(Context context, WebSettings settings);

    public abstract int getCacheMode(ContentResolver resolver);

    public abstract ViewGroup.LayoutParams createLayoutParams();

    /**
     * The default reports DimensionInfo.ENUM_UNKNOWN for any input; subclasses may override it.
     */
    public DimensionInfo getRenderPriority(Context context, TelephonyManager telephonyManager) {
        return DimensionInfo.ENUM_UNKNOWN;
    }

    public abstract Drawable createDrawable(
            Context context, Bitmap bitmap, boolean shouldScale, float density);

    /**
     * Whether the activity shares the screen with others (multi-window); never before API 24.
     */
    public boolean onConfigurationChanged(Activity activity, Configuration newConfig) {
        return false;
    }

    /**
     * No-op by default.
     */
    public void onActivityAttached(Activity activity) {}

    public abstract WebResourceResponse createWebResourceResponse(
            String mimeType, String encoding, int statusCode,
            String reasonPhrase, Map<String, String> responseHeaders, InputStream data);

    public abstract CookieManager getCookieManager(Context context);

    public abstract void clearCache(Context context);

    public abstract String getUserAgent(Context context);

    /** Returns whether this process runs as root (0) or system (1000) uid. */
    public static final boolean isPrivilegedUid() {
        int uid = android.os.Process.myUid();
        return uid == 0 || uid == 1000;
    }

    /**
     * Whether this app's process is not in the foreground now; false when the process list
     * cannot be read.
     */
    public boolean isAppInBackground(Context context) {
        // A missing service and a null process list both end in false, the same answer as for a
        // foreground process.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        java.util.List<ActivityManager.RunningAppProcessInfo> processes =
                activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (processes == null) {
            return false;
        }
        int pid = android.os.Process.myPid();
        // Finds this process by pid. Example: IMPORTANCE_FOREGROUND gives false, while a visible
        // or cached importance gives true. If the pid is not listed, the loop ends and the method
        // returns false.
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
