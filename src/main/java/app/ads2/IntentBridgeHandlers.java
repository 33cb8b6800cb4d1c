/*
 * Static handlers for messages from an ad's web view; each takes the web view and a map of string
 * parameters. Queries reply through the web view as an EventSink event: openable intents, openable
 * apps and URLs checked against the package manager, and the last known location. Other handlers
 * act on the web view directly, such as going back, reloading and counting page-load delays.
 * appendParametersToUrl prepares a click URL by adding optional parameters and an optional event
 * id, then returns either a completed future or an asynchronous resolution.
 */
package app.ads2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URISyntaxException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.signals.AdsComponents;
import app.parse.AppLogs;

public final class IntentBridgeHandlers {
    /**
     * These fields are static, so each handler instance is shared by every web view that uses it.
     */
    public static final ContextParamsHandler<AdWebView2> APP_EVENT_HANDLER = AppEventHandler.INSTANCE;
    public static final ContextParamsHandler<AdWebView2> CUSTOM_CLOSE_HANDLER = CustomCloseHandler.INSTANCE;
    // Reports for each requested intent whether an activity can handle it.
    public static final ContextParamsHandler<AdWebView2> OPENABLE_INTENTS_HANDLER = (webView, map) -> {
        PackageManager packageManager = webView.getContext().getPackageManager();
        String data = map.get("data");
        JSONObject request;
        // Malformed JSON in data still gets a reply: an empty openableIntents object.
        try {
            request = new JSONObject(data);
        } catch (JSONException e) {
            ((EventSink) webView).sendEvent("openableIntents", new JSONObject());
            return;
        }
        JSONArray intents;
        try {
            // A missing or non-array intents key gets the same empty reply.
            intents = request.getJSONArray("intents");
        } catch (JSONException e) {
            ((EventSink) webView).sendEvent("openableIntents", new JSONObject());
            return;
        }
        JSONObject result = new JSONObject();
        for (int i = 0; i < intents.length(); i++) {
            JSONObject intentData;
            try {
                // An entry that is not an object is logged and skipped, so its id gets no key in
                // the reply.
                intentData = intents.getJSONObject(i);
            } catch (JSONException e) {
                AppLogs.logError("Error parsing the intent data.", e);
                continue;
            }
            // As the code below uses them, u is the data URI, i the action, m the MIME type, p the
            // package and c the component. optString yields an empty string for a missing key, so
            // entries without an id share one key and the last of them wins.
            String id = intentData.optString("id");
            String uri = intentData.optString("u");
            String action = intentData.optString("i");
            String mimeType = intentData.optString("m");
            String packageName = intentData.optString("p");
            String component = intentData.optString("c");
            String intentUrl = intentData.optString("intent_url");
            // A non-empty intent_url takes precedence; if it fails to parse, the error is logged,
            // intent stays null, and the separate fields are used instead.
            boolean empty = TextUtils.isEmpty(intentUrl);
            Intent intent = null;
            if (!empty) {
                try {
                    intent = Intent.parseUri(intentUrl, 0);
                } catch (URISyntaxException e) {
                    String url = String.valueOf(intentUrl);
                    AppLogs.logError(url.length() != 0 ? "Error parsing the url: ".concat(url)
                            : new String("Error parsing the url: "), e);
                }
            }
            // An entry counts as openable unless no activity resolves its intent.
            boolean openable = true;
            if (intent == null) {
                // Only non-empty fields are applied, so an entry with none of them is checked as a
                // bare Intent.
                intent = new Intent();
                if (!TextUtils.isEmpty(uri)) {
                    intent.setData(Uri.parse(uri));
                }
                if (!TextUtils.isEmpty(action)) {
                    intent.setAction(action);
                }
                if (!TextUtils.isEmpty(mimeType)) {
                    intent.setType(mimeType);
                }
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName);
                }
                if (!TextUtils.isEmpty(component)) {
                    // The component splits at the first slash only: "com.a/com.a.Main" gives
                    // package com.a and class com.a.Main, while a value without a slash is
                    // ignored.
                    String[] parts = component.split("/", 2);
                    if (parts.length == 2) {
                        intent.setComponent(new ComponentName(parts[0], parts[1]));
                    }
                }
            }
            // 65536 limits the lookup to activities that accept the default category.
            if (packageManager.resolveActivity(intent, 65536) == null) {
                openable = false;
            }
            try {
                // The reply maps each id to its boolean and is sent once, after the whole list has
                // been checked.
                result.put(id, openable);
            } catch (JSONException e) {
                AppLogs.logError("Error constructing openable urls response.", e);
            }
        }
        ((EventSink) webView).sendEvent("openableIntents", result);
    };
    public static final ContextParamsHandler<AdWebView2> CLICK_HANDLER = ClickGmsgHandler.INSTANCE;
    public static final ContextParamsHandler<AdWebView2> HTTP_TRACK_HANDLER = new HttpTrackHandler2();
    public static final ContextParamsHandler<AdWebView2> CONTEXT_PARAMS_HANDLER = new EmptyParamsHandler();
    public static final IdCallbackRegistry handlerRegistry = new IdCallbackRegistry();
    public static final ContextParamsHandler<AdWebView2> CLOSE_HANDLER = CloseHandler.INSTANCE;
    public static final ContextParamsHandler<Object> LOG_HANDLER = new LogMessageListener();
    public static final ContextParamsHandler<AdWebView2> LOAD_HANDLER = new LoadHandler();
    public static final ContextParamsHandler<AdWebView2> OPEN_HANDLER = OpenHandler.INSTANCE;
    public static final ContextParamsHandler<AdWebView2> VIDEO_HANDLER = new VideoHandler();
    public static final ContextParamsHandler<AdWebView2> TOUCH_HANDLER = new TouchHandler();
    public static final ContextParamsHandler<AdView> VIDEO_STATE_HANDLER = new VideoStateHandler();
    public static final ContextParamsHandler<AdView> VIDEO_METADATA_HANDLER = new VideoMetadataHandler();
    public static final ContextParamsHandler<AdWebView2> VISIBILITY_HANDLER = new VisibilityHandler();
    public static final CacheHandler CACHE_HANDLER = new CacheHandler();
    public static final ContextParamsHandler<AdWebView2> RESIZE_HANDLER = new ResizeHandler();
    public static final ContextParamsHandler<AdWebView2> EXPAND_HANDLER = new ExpandHandler();
    public static final ContextParamsHandler<AdWebView2> COLLAPSE_HANDLER = new CollapseHandler();
    public static final ContextParamsHandler<AdWebView2> ORIENTATION_HANDLER = new OrientationHandler();
    // "/backButton": the ad asks to go back, which goes back in the web view's history when it can.
    public static final ContextParamsHandler<AdWebView2> reportHandler = (webView, map) -> {
        // When there is no history, the message is dropped and no reply is sent.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    };
    // "/refresh": the ad asks for its page to be loaded again.
    public static final ContextParamsHandler<AdWebView2> storageHandler = (webView, map) -> webView.getWebView().reload();
    // "/canOpenApp": reports whether the app with package "appId" can be launched.
    public static final ContextParamsHandler<AdWebView2> hideHandler = (webView, map) -> {
        String appId = map.get("appId");
        // A missing or empty appId only logs a warning; no openableApp event is sent.
        if (TextUtils.isEmpty(appId)) {
            AppLogs.logWarning("Missing appId parameter in canOpenApp.");
            return;
        }
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launch entry, so either case is reported as false.
        boolean openable = webView.getContext().getPackageManager().getLaunchIntentForPackage(appId) != null;
        HashMap<String, Boolean> result = new HashMap<>();
        result.put(appId, openable);
        ((EventSink) webView).sendEventWithParams("openableApp", result);
    };
    // "/canOpenURLs": reports for each of the comma-separated "urls" whether an activity can view it.
    public static final ContextParamsHandler<AdWebView2> pingHandler = (webView, map) -> {
        String urls = map.get("urls");
        // A missing or empty urls value only logs a warning; no openableURLs event is sent.
        if (TextUtils.isEmpty(urls)) {
            AppLogs.logWarning("Missing urls parameter in canOpenURLs.");
            return;
        }
        PackageManager packageManager = webView.getContext().getPackageManager();
        HashMap<String, Boolean> result = new HashMap<>();
        // The split is on bare commas with no trimming, so "a, b" checks " b" with its leading
        // space, and repeated URLs collapse into one key.
        for (String url : urls.split(",")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // 65536 limits the lookup to activities that accept the default category.
            result.put(url, packageManager.resolveActivity(intent, 65536) != null);
        }
        ((EventSink) webView).sendEventWithParams("openableURLs", result);
    };
    // "/instrument": the ad's instrumentation events are logged.
    public static final ContextParamsHandler<AdWebView2> navigationHandler = (webView, map) -> AppLogs.debug("Instrumentation event from the ad: " + map);
    // "/delayPageLoaded": the page holds back the loaded signal until a matching "/delayPageClosed".
    public static final ContextParamsHandler<AdWebView2> pageHandler = (webView, map) -> webView.getAdState().pendingCount++;
    // "/delayPageClosed": one delay ends; the loaded signal goes out once none is left.
    public static final ContextParamsHandler<AdWebView2> intentHandler = (webView, map) -> {
        // pendingCount is shared with pageHandler through the same state object, and it is
        // decremented before notifyLoadFinished so that call sees the updated count.
        AdWebViewClient client = webView.getAdState();
        client.pendingCount--;
        client.notifyLoadFinished();
    };
    // "/getLocationInfo": replies with the last known location when the app holds a location
    // permission, else with an empty object.
    public static final ContextParamsHandler<AdWebView2> permissionHandler = (webView, map) -> {
        Context context = webView.getContext();
        JSONObject info = new JSONObject();
        // Either the coarse or the fine location permission is enough.
        boolean permitted = context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
        if (permitted) {
            try {
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                // The passive provider gives a cached fix without requesting a new one; a null
                // manager or location leaves info empty.
                Location location = manager == null ? null : manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                if (location != null) {
                    // accuracy is in metres and time is the fix time in milliseconds since the
                    // epoch; the keys are written in order, so a failure part-way leaves a partial
                    // object.
                    info.put("lat", location.getLatitude());
                    info.put("lng", location.getLongitude());
                    info.put("accuracy", location.getAccuracy());
                    info.put("time", location.getTime());
                }
            } catch (SecurityException | JSONException e) {
                // Either exception is only logged, and the locationReady reply still carries
                // whatever info holds.
                AppLogs.logWarning("Could not read the location.", e);
            }
        }
        ((EventSink) webView).sendEvent("locationReady", info);
    };

    /**
     * Builds the click URL in up to three steps: parameters from the web view's
     * GestureDetectorHolder when it accepts the URI, an event id when the error reporter allows
     * it, and an optional asynchronous resolution.
     */
    public static ExecutingFuture<String> appendParametersToUrl(AdWebView2 webView, String url) {
        Uri uri = Uri.parse(url);
        try {
            GestureDetectorHolder holder = webView.provideResult();
            if (holder != null && holder.isAppendable(uri)) {
                uri = holder.appendParameters(uri, webView.getContext(), webView.getView(), webView.getActivity());
            }
        } catch (UrlAppendException e) {
            // A failed append only logs; uri keeps its parsed value and the later steps still run.
            AppLogs.logWarning(url.length() != 0 ? "Unable to append parameter to URL: ".concat(url)
                    : new String("Unable to append parameter to URL: "));
        }
        Context context = webView.getContext();
        String result;
        // When isFirebaseEnabled is false, or no id is generated, the URL from the first step is
        // returned as it stands.
        if (!AdsComponents.instance.errorReporter.isFirebaseEnabled(context)) {
            result = uri.toString();
        } else {
            String instanceId = AdsComponents.instance.errorReporter.generateEventId(context);
            if (instanceId == null) {
                result = uri.toString();
            } else {
                Flag<Boolean> replaceFlag = Flags2.AEID_REPLACEMENT_ENABLED;
                // With AEID_REPLACEMENT_ENABLED on, the id replaces every occurrence of the
                // placeholder, but only when the URL contains it, and the _ac event is logged only
                // in that case. The check runs on the plain URI string, while the replacement runs
                // on prepareUrl's output.
                if (FlagsHolder.instance.flags.get(replaceFlag).booleanValue()) {
                    Flag<String> placeholderFlag = Flags2.AEID_PLACEHOLDER;
                    String placeholder = FlagsHolder.instance.flags.get(placeholderFlag);
                    String uriString = uri.toString();
                    if (uriString.contains(placeholder)) {
                        AdsComponents.instance.errorReporter.logEvent(context, "_ac", instanceId, null);
                        result = AppLogs.prepareUrl(uriString, context).replace(placeholder, instanceId);
                    } else {
                        result = uri.toString();
                    }
                } else if (TextUtils.isEmpty(uri.getQueryParameter("fbs_aeid"))) {
                    // With the flag off, the id is appended as fbs_aeid unless the URL already
                    // carries a non-empty fbs_aeid, which returns the URL unchanged; an empty
                    // "fbs_aeid=" counts as absent, so a second parameter is appended.
                    result = AppLogs.appendQueryParameter(AppLogs.prepareUrl(uri.toString(), context), "fbs_aeid", instanceId).toString();
                    AdsComponents.instance.errorReporter.logEvent(context, "_ac", instanceId, null);
                } else {
                    result = uri.toString();
                }
            }
        }
        // When resolveClickUrlAsync is on, a failure getting the query info is handled by
        // ClickUrlFailureHandler. The outcome then goes to ClickUrlResolver with the prepared URL,
        // and any later failure falls back to ClickUrlFallback with that same URL. Every step is
        // given ThreadPools.DIRECT.
        if (RuntimeFlags.resolveClickUrlAsync.get().booleanValue()) {
            return AppLogs.FunctionArgs.catching(AppLogs.FunctionArgs.chain(AppLogs.FunctionArgs.catching(ChainableTask.from(webView.getQueryInfo()), Throwable.class,
                    ClickUrlFailureHandler.INSTANCE, ThreadPools.DIRECT), new ClickUrlResolver(result), ThreadPools.DIRECT), Throwable.class, new ClickUrlFallback(result), ThreadPools.DIRECT);
        }
        // Otherwise the prepared URL is returned as an already completed future.
        return AppLogs.immediateFuture(result);
    }
}
