package ads.display;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import ads.signals.AdsComponents;
import app.ads2.AdConfig2;
import app.ads2.MessageHandler;
import app.ads2.ThreadPools;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Device, connection and WebView helpers of the ads client: the main-thread handler, the user
 * agent, gmsg parameters, HTTP responses handed to a WebView.
 */
public final class ConfigManager {
    /** The main thread's handler; a failure of a posted task is reported, then rethrown. */
    public static final MessageHandler handler = new AdHandler(Looper.getMainLooper());

    /** Kept by NetworkStateCallback; read and written under the class lock. */
    public static boolean networkAvailable = true;

    /** Background work that may block on I/O, such as parsing gmsg parameters. */
    public final Executor ioExecutor = ThreadPools.DEFAULT;

    public final Object userAgentLock = new Object();
    /** The WebView user agent with the SDK version; null until first read. */
    public String userAgent;
    /** Kept by ScreenReceiver: true from user-present until the screen goes off. */
    public boolean screenOn = true;

    /** Set once setup has registered the screen receiver. */
    public boolean receiverRegistered;

    /** On the first call, registers a ScreenReceiver so that screenOn follows the screen and lock state. */
    public final void setup(Context context, AdConfig2 adConfig) {
        synchronized (userAgentLock) {
            if (receiverRegistered) {
                return;
            }
            receiverRegistered = true;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.getApplicationContext().registerReceiver(new ScreenReceiver(this), filter);
    }

    /** The text of the badge shown on a test ad. */
    public static String getDebugText() {
        return "Test Ad";
    }

    /** Whether the string is null or holds only whitespace. */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the user has turned on Data Saver, which restricts this app's background data. */
    public static boolean isEnabled(Context context) {
        if (Build.VERSION.SDK_INT < 24) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null
                && manager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    /** The ads application ID given in the app's manifest meta-data, or "" when there is none. */
    public static String readStoredValue(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                String appId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
                if (appId != null) {
                    return appId;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Falls through to the empty ID.
        }
        return "";
    }

    /** The query parameters of a gmsg URI, each name with its first value. */
    public static Map<String, String> parseParams(Uri uri) {
        if (uri == null) {
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            if (!TextUtils.isEmpty(name)) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }

    /** Starts the activity of the intent from the given context. */
    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /** Sends a tracking URL in the background, with the user agent of this SDK version. */
    public static void ping(Context context, String version, String url) {
        new RequestDispatcher(context, version, url).schedule();
    }

    /** The user agent to send when WebView cannot give one. */
    public static String fallbackUserAgent() {
        return "Mozilla/5.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; "
                + Locale.getDefault().toString().replace('_', '-').toLowerCase(Locale.ROOT) + "; "
                + Build.MODEL + " Build/" + Build.ID + ")";
    }

    /** The device's maker and model, without the maker twice. */
    public final String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /**
     * The WebView user agent followed by the SDK version. WebView is asked on the main thread; a
     * caller on another thread waits until it has answered.
     */
    public final String getUserAgent(Context context, String version) {
        synchronized (userAgentLock) {
            if (userAgent != null) {
                return userAgent;
            }
            if (version == null) {
                return fallbackUserAgent();
            }
            try {
                userAgent = AdsComponents.instance.platformInfo.getUserAgent(context);
            } catch (Exception e) {
                userAgent = null;
            }
            if (TextUtils.isEmpty(userAgent)) {
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    try {
                        userAgent = new WebView(context).getSettings().getUserAgentString();
                    } catch (Throwable t) {
                        userAgent = fallbackUserAgent();
                    }
                } else {
                    userAgent = null;
                    handler.post(new UserAgentLoader(this, context));
                    while (userAgent == null) {
                        try {
                            userAgentLock.wait();
                        } catch (InterruptedException e) {
                            userAgent = fallbackUserAgent();
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            }
            userAgent = userAgent + " (Mobile; " + version + ")";
            return userAgent;
        }
    }

    /** Readies a connection of the ads client: timeouts, redirects, caching and user agent. */
    public final void prepareConnection(Context context, String version, boolean followRedirects,
            HttpURLConnection connection, boolean useCaches, int timeoutMs) {
        connection.setConnectTimeout(timeoutMs);
        connection.setInstanceFollowRedirects(followRedirects);
        connection.setReadTimeout(timeoutMs);
        connection.setRequestProperty("User-Agent", getUserAgent(context, version));
        connection.setUseCaches(useCaches);
    }

    /**
     * Hands an answered connection to a WebView: its type and charset, status, reason, the first
     * value of each header, and its body.
     */
    public static WebResourceResponse toResponse(HttpURLConnection connection) throws IOException {
        String contentType = connection.getContentType();
        String mimeType = "";
        String encoding = "";
        if (!TextUtils.isEmpty(contentType)) {
            String[] parts = contentType.split(";");
            mimeType = parts[0].trim();
            for (int i = 1; i < parts.length; i++) {
                String part = parts[i].trim();
                if (part.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                    encoding = part.substring("charset=".length()).trim();
                }
            }
        }
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && !entry.getValue().isEmpty()) {
                headers.put(entry.getKey(), entry.getValue().get(0));
            }
        }
        return AdsComponents.instance.platformInfo.createWebResourceResponse(mimeType, encoding,
                connection.getResponseCode(), connection.getResponseMessage(), headers,
                connection.getInputStream());
    }
}
