/*
 * Declares each flag as a static field with its name and default, built through Flag.ofBoolean,
 * ofLong, ofInt or ofString. Values are read through the one shared FlagsHolder.instance.flags,
 * which initialize fills from stored preferences and clear empties. experimentIds walks that
 * holder's experiment flags and gathers the values that are set, so it sees stored values only
 * after initialize has run.
 */
package app.ads2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads client's flags, each keyed by the name its callers read it by. The tree gives no
 * defaults for them: each default was chosen so that the caller does its plain job on the
 * ad-load path (features on, skips and overrides off, sizes and timeouts at working values).
 */
public final class Flags2 {
    /**
     * Every factory call in this class passes the same leading 1; the flags differ only in type,
     * name and default.
     */
    public static final Flag<Boolean> cutoutEnabled = Flag.ofBoolean(1, "cutoutEnabled", true);

    /**
     * Off by default. The delay flag below defaults to 0, so with both defaults no restore wait is
     * configured.
     */
    public static final Flag<Boolean> DEFER_WEBVIEW_RESTORE = Flag.ofBoolean(1, "DEFER_WEBVIEW_RESTORE", false);

    public static final Flag<Long> WEBVIEW_RESTORE_DELAY_MS = Flag.ofLong(1, "WEBVIEW_RESTORE_DELAY_MS", 0L);

    public static final Flag<Boolean> USE_SYSTEM_UI_VISIBILITY = Flag.ofBoolean(1, "USE_SYSTEM_UI_VISIBILITY", true);

    /**
     * Int default of 0; a stored value replaces it only after initialize has loaded one.
     */
    public static final Flag<Integer> CLOSE_BUTTON_PADDING = Flag.ofInt(1, "CLOSE_BUTTON_PADDING", 0);

    public static final Flag<Boolean> DISABLE_CUSTOM_CLOSE_ENABLED = Flag.ofBoolean(1, "DISABLE_CUSTOM_CLOSE_ENABLED", false);

    public static final Flag<Boolean> HIDE_CLOSE_BUTTON_ENABLED = Flag.ofBoolean(1, "HIDE_CLOSE_BUTTON_ENABLED", false);

    public static final Flag<Boolean> PAUSE_ON_STOP_ENABLED = Flag.ofBoolean(1, "PAUSE_ON_STOP_ENABLED", false);

    /**
     * Lower bound of a range with ORIENTATION_MAX_TARGET_SDK, as ORIENTATION_MIN_SDK is with
     * ORIENTATION_MAX_SDK; 0 sits below every real SDK level.
     */
    public static final Flag<Integer> ORIENTATION_MIN_TARGET_SDK = Flag.ofInt(1, "ORIENTATION_MIN_TARGET_SDK", 0);

    /**
     * No int exceeds Integer.MAX_VALUE, so with the default bounds of 0 and this value, an
     * inclusive range check passes every non-negative level.
     */
    public static final Flag<Integer> ORIENTATION_MAX_TARGET_SDK = Flag.ofInt(1, "ORIENTATION_MAX_TARGET_SDK", Integer.MAX_VALUE);

    public static final Flag<Integer> ORIENTATION_MIN_SDK = Flag.ofInt(1, "ORIENTATION_MIN_SDK", 0);

    public static final Flag<Integer> ORIENTATION_MAX_SDK = Flag.ofInt(1, "ORIENTATION_MAX_SDK", Integer.MAX_VALUE);

    public static final Flag<Boolean> WEBVIEW_BACK_NAVIGATION_ENABLED = Flag.ofBoolean(1, "WEBVIEW_BACK_NAVIGATION_ENABLED", true);

    /**
     * A separate flag from VIEW_SIGNALS_ENABLED further down, with its own name; both default to
     * on.
     */
    public static final Flag<Boolean> VIEW_SIGNAL_ENABLED = Flag.ofBoolean(1, "VIEW_SIGNAL_ENABLED", true);

    /**
     * 3600000 ms is 60 × 60 × 1000, one hour.
     */
    public static final Flag<Long> activityTrackerTimeoutMs = Flag.ofLong(1, "activityTrackerTimeoutMs", 3600000L);

    public static final Flag<Boolean> enabled = Flag.ofBoolean(1, "enabled", true);

    public static final Flag<Boolean> AD_ID_ENABLED = Flag.ofBoolean(1, "AD_ID_ENABLED", true);

    /**
     * Long default of 2000; the name gives no unit, so check its reader before changing it.
     */
    public static final Flag<Long> AD_ID_TIMEOUT = Flag.ofLong(1, "AD_ID_TIMEOUT", 2000L);

    public static final Flag<Boolean> QUEUE_REQUIRES_SETTING = Flag.ofBoolean(1, "QUEUE_REQUIRES_SETTING", false);

    public static final Flag<Boolean> AD_LOADER_FLAG = Flag.ofBoolean(1, "AD_LOADER_FLAG", true);

    /**
     * The rewarded, interstitial and app-open groups that follow each hold three int flags
     * defaulting to 1 and three string flags defaulting to an empty string.
     */
    public static final Flag<Integer> rewardedIntA = Flag.ofInt(1, "rewardedIntA", 1);

    public static final Flag<Integer> rewardedIntB = Flag.ofInt(1, "rewardedIntB", 1);

    public static final Flag<Integer> rewardedIntC = Flag.ofInt(1, "rewardedIntC", 1);

    public static final Flag<String> rewardedStrA = Flag.ofString(1, "rewardedStrA", "");

    public static final Flag<String> rewardedStrB = Flag.ofString(1, "rewardedStrB", "");

    public static final Flag<String> rewardedStrC = Flag.ofString(1, "rewardedStrC", "");

    public static final Flag<Integer> interstitialIntA = Flag.ofInt(1, "interstitialIntA", 1);

    public static final Flag<Integer> interstitialIntB = Flag.ofInt(1, "interstitialIntB", 1);

    public static final Flag<Integer> interstitialIntC = Flag.ofInt(1, "interstitialIntC", 1);

    public static final Flag<String> interstitialStrA = Flag.ofString(1, "interstitialStrA", "");

    public static final Flag<String> interstitialStrB = Flag.ofString(1, "interstitialStrB", "");

    public static final Flag<String> interstitialStrC = Flag.ofString(1, "interstitialStrC", "");

    public static final Flag<Integer> appOpenIntA = Flag.ofInt(1, "appOpenIntA", 1);

    public static final Flag<Integer> appOpenIntB = Flag.ofInt(1, "appOpenIntB", 1);

    public static final Flag<Integer> appOpenIntC = Flag.ofInt(1, "appOpenIntC", 1);

    public static final Flag<String> appOpenStrA = Flag.ofString(1, "appOpenStrA", "");

    public static final Flag<String> appOpenStrB = Flag.ofString(1, "appOpenStrB", "");

    public static final Flag<String> appOpenStrC = Flag.ofString(1, "appOpenStrC", "");

    /**
     * Its default is null, not an empty string, as for STRING_FLAG, flag and density below.
     */
    public static final Flag<String> analyticsClientLabel = Flag.ofString(1, "analyticsClientLabel", null);

    public static final Flag<Boolean> sendDataFlag = Flag.ofBoolean(1, "sendDataFlag", true);

    public static final Flag<Long> timeoutFlag = Flag.ofLong(1, "timeoutFlag", 10000L);

    public static final Flag<Boolean> requestIdCheck = Flag.ofBoolean(1, "requestIdCheck", true);

    public static final Flag<Boolean> renderWaitFlag = Flag.ofBoolean(1, "renderWaitFlag", true);

    /**
     * 60 seconds, one minute.
     */
    public static final Flag<Integer> renderTimeoutSeconds = Flag.ofInt(1, "renderTimeoutSeconds", 60);

    public static final Flag<Boolean> reportOverlayEnabled = Flag.ofBoolean(1, "reportOverlayEnabled", true);

    public static final Flag<Boolean> M3 = Flag.ofBoolean(1, "M3", true);

    public static final Flag<Boolean> N3 = Flag.ofBoolean(1, "N3", true);

    /**
     * A minimum of 0, which every non-negative count meets.
     */
    public static final Flag<Integer> minAdapterCount = Flag.ofInt(1, "minAdapterCount", 0);

    /**
     * A long of 30 seconds, while renderTimeoutSeconds and TIMEOUT_SECONDS are ints.
     */
    public static final Flag<Long> initTimeoutSeconds = Flag.ofLong(1, "initTimeoutSeconds", 30L);

    public static final Flag<Boolean> disablePermissionCollection = Flag.ofBoolean(1, "disablePermissionCollection", false);

    /**
     * Int default of 16.
     */
    public static final Flag<Integer> APP_EVENT_QUEUE_SIZE = Flag.ofInt(1, "APP_EVENT_QUEUE_SIZE", 16);

    public static final Flag<Boolean> loaderFlag = Flag.ofBoolean(1, "loaderFlag", true);

    public static final Flag<Boolean> backgroundInterstitialBlocking = Flag.ofBoolean(1, "backgroundInterstitialBlocking", false);

    public static final Flag<Boolean> blockedImpressionReporting = Flag.ofBoolean(1, "blockedImpressionReporting", true);

    public static final Flag<Boolean> ENABLE_INTERSCROLLER = Flag.ofBoolean(1, "ENABLE_INTERSCROLLER", true);

    public static final Flag<String> STRING_FLAG = Flag.ofString(1, "STRING_FLAG", null);

    public static final Flag<Boolean> CACHE_SERVICE_ENABLED = Flag.ofBoolean(1, "CACHE_SERVICE_ENABLED", true);

    public static final Flag<Integer> TIMEOUT_SECONDS = Flag.ofInt(1, "TIMEOUT_SECONDS", 60);

    /**
     * preferSecondSource and USE_SECONDARY are separate flags, both off by default; useSecondary
     * further down is a third one with its own name.
     */
    public static final Flag<Boolean> preferSecondSource = Flag.ofBoolean(1, "preferSecondSource", false);

    public static final Flag<Boolean> USE_SECONDARY = Flag.ofBoolean(1, "USE_SECONDARY", false);

    public static final Flag<Boolean> ALLOW_NULL_CALLBACK = Flag.ofBoolean(1, "ALLOW_NULL_CALLBACK", false);

    public static final Flag<String> flag = Flag.ofString(1, "flag", null);

    /**
     * Unlike most string flags here, its default is non-empty text; cookieName also has one, while
     * cookieAttributes defaults to an empty string.
     */
    public static final Flag<String> COOKIE_URL = Flag.ofString(1, "COOKIE_URL", "googleads.g.doubleclick.net");

    public static final Flag<String> cookieName = Flag.ofString(1, "cookieName", "IDE");

    public static final Flag<String> cookieAttributes = Flag.ofString(1, "cookieAttributes", "");

    public static final Flag<Boolean> dynamiteSupportFlag = Flag.ofBoolean(1, "dynamiteSupportFlag", true);

    /**
     * Int default of 0.
     */
    public static final Flag<Integer> minDynamiteVersionFlag = Flag.ofInt(1, "minDynamiteVersionFlag", 0);

    public static final Flag<Boolean> firebaseClassCheckFlag = Flag.ofBoolean(1, "firebaseClassCheckFlag", true);

    public static final Flag<Boolean> firebaseEnabledFlag = Flag.ofBoolean(1, "firebaseEnabledFlag", true);

    public static final Flag<Boolean> forceEnabledFlag = Flag.ofBoolean(1, "forceEnabledFlag", false);

    /**
     * Long default of 10000, the same number as timeoutFlag and loadTimeoutMs but set on its own.
     */
    public static final Flag<Long> asyncTimeoutFlag = Flag.ofLong(1, "asyncTimeoutFlag", 10000L);

    /**
     * Int default of 1.
     */
    public static final Flag<Integer> executorPoolSizeFlag = Flag.ofInt(1, "executorPoolSizeFlag", 1);

    public static final Flag<Boolean> GMSG_FLAG = Flag.ofBoolean(1, "GMSG_FLAG", true);

    /**
     * INIT_ENABLED and INIT_DISABLED are two flags, not two states of one: defaults true and
     * false, and each can be stored apart from the other.
     */
    public static final Flag<Boolean> INIT_ENABLED = Flag.ofBoolean(1, "INIT_ENABLED", true);

    public static final Flag<Boolean> INIT_DISABLED = Flag.ofBoolean(1, "INIT_DISABLED", false);

    public static final Flag<Boolean> runOnMainThread = Flag.ofBoolean(1, "runOnMainThread", true);

    public static final Flag<Boolean> viewClickCallback = Flag.ofBoolean(1, "viewClickCallback", true);

    public static final Flag<Boolean> assetVisibilityCheck = Flag.ofBoolean(1, "assetVisibilityCheck", true);

    public static final Flag<Boolean> visibilityFallback = Flag.ofBoolean(1, "visibilityFallback", true);

    public static final Flag<Boolean> clickEventEnabled = Flag.ofBoolean(1, "clickEventEnabled", true);

    public static final Flag<Boolean> omidVideoSession = Flag.ofBoolean(1, "omidVideoSession", true);

    public static final Flag<Boolean> sdkLoadedEvent = Flag.ofBoolean(1, "sdkLoadedEvent", true);

    public static final Flag<String> EVENT_CALL_PREFIX = Flag.ofString(1, "EVENT_CALL_PREFIX", "");

    public static final Flag<Boolean> SKIP_SHOW_DISPATCH = Flag.ofBoolean(1, "SKIP_SHOW_DISPATCH", false);

    /**
     * Its default is the two-character text "[]", the written form of an empty JSON array, rather
     * than an empty string.
     */
    public static final Flag<String> prefsBundleKeys = Flag.ofString(1, "prefsBundleKeys", "[]");

    public static final Flag<Boolean> adUnitJsonLookup = Flag.ofBoolean(1, "adUnitJsonLookup", true);

    public static final Flag<Boolean> extrasJsonLookup = Flag.ofBoolean(1, "extrasJsonLookup", true);

    public static final Flag<Boolean> PERSIST_ON_LOAD_ENABLED = Flag.ofBoolean(1, "PERSIST_ON_LOAD_ENABLED", true);

    public static final Flag<Boolean> ENCRYPTION_ENABLED = Flag.ofBoolean(1, "ENCRYPTION_ENABLED", true);

    public static final Flag<Boolean> storedIdEnabled = Flag.ofBoolean(1, "storedIdEnabled", true);

    public static final Flag<Boolean> appIdFetchEnabled = Flag.ofBoolean(1, "appIdFetchEnabled", true);

    public static final Flag<Boolean> callbackFetchEnabled = Flag.ofBoolean(1, "callbackFetchEnabled", true);

    public static final Flag<Boolean> configSetupEnabled = Flag.ofBoolean(1, "configSetupEnabled", true);

    public static final Flag<Boolean> measurementInitEnabled = Flag.ofBoolean(1, "measurementInitEnabled", true);

    public static final Flag<Boolean> OPEN_CHROME_CUSTOM_TAB = Flag.ofBoolean(1, "OPEN_CHROME_CUSTOM_TAB", true);

    public static final Flag<Boolean> DEEP_LINK_FALLBACK = Flag.ofBoolean(1, "DEEP_LINK_FALLBACK", true);

    public static final Flag<Boolean> IN_APP_LINK_HANDLING = Flag.ofBoolean(1, "IN_APP_LINK_HANDLING", true);

    public static final Flag<Boolean> VIEW_SIGNALS_ENABLED = Flag.ofBoolean(1, "VIEW_SIGNALS_ENABLED", true);

    public static final Flag<Boolean> CLICK_RECORDED_LISTENER = Flag.ofBoolean(1, "CLICK_RECORDED_LISTENER", true);

    public static final Flag<Boolean> USE_NATIVE_VIEW_FOR_CLICK = Flag.ofBoolean(1, "USE_NATIVE_VIEW_FOR_CLICK", false);

    /**
     * skipNpaDecision (off) and useNpaDecision (on) are separate flags with separate defaults.
     */
    public static final Flag<Boolean> skipNpaDecision = Flag.ofBoolean(1, "skipNpaDecision", false);

    public static final Flag<Boolean> useNpaDecision = Flag.ofBoolean(1, "useNpaDecision", true);

    public static final Flag<Boolean> RECREATE_AD_VIEW = Flag.ofBoolean(1, "RECREATE_AD_VIEW", true);

    public static final Flag<Boolean> USE_EXPERIMENT_FLAG = Flag.ofBoolean(1, "USE_EXPERIMENT_FLAG", false);

    public static final Flag<Boolean> rendererTimingEnabled = Flag.ofBoolean(1, "rendererTimingEnabled", true);

    public static final Flag<Boolean> REQUEST_PRODUCER_ENABLED = Flag.ofBoolean(1, "REQUEST_PRODUCER_ENABLED", true);

    public static final Flag<Boolean> rewardedLoadEnabled = Flag.ofBoolean(1, "rewardedLoadEnabled", true);

    public static final Flag<Boolean> signalsEnabled = Flag.ofBoolean(1, "signalsEnabled", true);

    /**
     * 10000 ms is ten seconds.
     */
    public static final Flag<Long> loadTimeoutMs = Flag.ofLong(1, "loadTimeoutMs", 10000L);

    public static final Flag<Boolean> appEventsEnabled = Flag.ofBoolean(1, "appEventsEnabled", true);

    public static final Flag<Boolean> SCAN_LOG_FLAG = Flag.ofBoolean(1, "SCAN_LOG_FLAG", true);

    /**
     * Long default of 1000; the name gives no unit.
     */
    public static final Flag<Long> signalTimeout = Flag.ofLong(1, "signalTimeout", 1000L);

    public static final Flag<Boolean> STORE_ENABLED = Flag.ofBoolean(1, "STORE_ENABLED", true);

    public static final Flag<Boolean> USE_CONTEXT_SOURCE = Flag.ofBoolean(1, "USE_CONTEXT_SOURCE", true);

    public static final Flag<Boolean> sdkEnabled = Flag.ofBoolean(1, "sdkEnabled", true);

    public static final Flag<Boolean> nativeEnabled = Flag.ofBoolean(1, "nativeEnabled", true);

    /**
     * 3600000 ms is one hour, the same number as activityTrackerTimeoutMs.
     */
    public static final Flag<Long> STATE_EXPIRY_MILLIS = Flag.ofLong(1, "STATE_EXPIRY_MILLIS", 3600000L);

    public static final Flag<Long> sizeInvalidReported = Flag.ofLong(1, "sizeInvalidReported", 0L);

    /**
     * 1800000 ms is 30 × 60 × 1000, thirty minutes.
     */
    public static final Flag<Long> sessionTimeoutMs = Flag.ofLong(1, "sessionTimeoutMs", 1800000L);

    /**
     * 60000 ms is one minute.
     */
    public static final Flag<Long> RETRY_RESET_INTERVAL_MS = Flag.ofLong(1, "RETRY_RESET_INTERVAL_MS", 60000L);

    public static final Flag<Boolean> LOGGING_ENABLED = Flag.ofBoolean(1, "LOGGING_ENABLED", true);

    /**
     * SIGNAL_ENABLED, STACK_SIGNAL_ENABLED and signalsEnabled are separate flags, each on by
     * default.
     */
    public static final Flag<Boolean> SIGNAL_ENABLED = Flag.ofBoolean(1, "SIGNAL_ENABLED", true);

    public static final Flag<Boolean> STACK_SIGNAL_ENABLED = Flag.ofBoolean(1, "STACK_SIGNAL_ENABLED", true);

    /**
     * Off by default, while urlReportingEnabled below is on; the two are stored apart.
     */
    public static final Flag<Boolean> overrideUrlReporting = Flag.ofBoolean(1, "overrideUrlReporting", false);

    public static final Flag<Boolean> urlReportingEnabled = Flag.ofBoolean(1, "urlReportingEnabled", true);

    public static final Flag<Boolean> videoFlagD = Flag.ofBoolean(1, "videoFlagD", true);

    public static final Flag<Boolean> videoFlagC = Flag.ofBoolean(1, "videoFlagC", true);

    public static final Flag<String> density = Flag.ofString(1, "density", null);

    public static final Flag<Long> mediationInfo = Flag.ofLong(1, "mediationInfo", 0L);

    public static final Flag<Boolean> LAYOUT_FLAG = Flag.ofBoolean(1, "LAYOUT_FLAG", true);

    public static final Flag<Boolean> REMOVE_PARENT_FLAG = Flag.ofBoolean(1, "REMOVE_PARENT_FLAG", true);

    /**
     * 0 ms: with the default, no delay is configured.
     */
    public static final Flag<Integer> DESTROY_DELAY_MS = Flag.ofInt(1, "DESTROY_DELAY_MS", 0);

    public static final Flag<Boolean> USE_CHILD_SIZE_FLAG = Flag.ofBoolean(1, "USE_CHILD_SIZE_FLAG", true);

    public static final Flag<Boolean> USE_NEW_WORKER = Flag.ofBoolean(1, "USE_NEW_WORKER", false);

    public static final Flag<Boolean> SIGNALS_BUNDLE_ENABLED = Flag.ofBoolean(1, "SIGNALS_BUNDLE_ENABLED", true);

    // Off, as the caller reads it when the flags are not loaded yet.
    public static final Flag<Boolean> CLEARCUT_LOGGING_ENABLED = Flag.ofBoolean(1, "CLEARCUT_LOGGING_ENABLED", false);

    public static final Flag<Boolean> ADMETADATA_ENABLED = Flag.ofBoolean(1, "ADMETADATA_ENABLED", true);

    public static final Flag<Boolean> AD_INSPECTOR_ENABLED = Flag.ofBoolean(1, "AD_INSPECTOR_ENABLED", true);

    public static final Flag<String> AEID_PLACEHOLDER = Flag.ofString(1, "AEID_PLACEHOLDER", "");

    public static final Flag<Boolean> AEID_REPLACEMENT_ENABLED = Flag.ofBoolean(1, "AEID_REPLACEMENT_ENABLED", false);

    public static final Flag<String> ALLOWED_PATHS = Flag.ofString(1, "ALLOWED_PATHS", "");

    /**
     * Off by default. BG_PARSE_MIN_LENGTH below is a separate int flag with default 0.
     */
    public static final Flag<Boolean> BG_PARSE_ENABLED = Flag.ofBoolean(1, "BG_PARSE_ENABLED", false);

    public static final Flag<Integer> BG_PARSE_MIN_LENGTH = Flag.ofInt(1, "BG_PARSE_MIN_LENGTH", 0);

    public static final Flag<Boolean> BLANK_RESPONSE_ENABLED = Flag.ofBoolean(1, "BLANK_RESPONSE_ENABLED", false);

    /**
     * A separate flag from csiEnabled further down; the names differ only in case, and both
     * default to off.
     */
    public static final Flag<Boolean> CSI_ENABLED = Flag.ofBoolean(1, "CSI_ENABLED", false);

    public static final Flag<Boolean> DISABLE_NETWORK_TYPE = Flag.ofBoolean(1, "DISABLE_NETWORK_TYPE", false);

    public static final Flag<Boolean> INSPECTOR_EXTRAS_ENABLED = Flag.ofBoolean(1, "INSPECTOR_EXTRAS_ENABLED", true);

    /**
     * A separate flag from ENABLE_INTERSCROLLER above, with its own name; both default to on.
     */
    public static final Flag<Boolean> INTERSCROLLER = Flag.ofBoolean(1, "INTERSCROLLER", true);

    public static final Flag<Boolean> MISSING_HANDLER_ENABLED = Flag.ofBoolean(1, "MISSING_HANDLER_ENABLED", true);

    public static final Flag<String> adapterFlags = Flag.ofString(1, "adapterFlags", "");

    public static final Flag<Boolean> backgroundInitFlag = Flag.ofBoolean(1, "backgroundInitFlag", false);

    public static final Flag<Boolean> bannerHwAccel = Flag.ofBoolean(1, "bannerHwAccel", true);

    /**
     * cacheConnectInBackground (on) and cacheConnectOnInit (off) are two flags with opposite
     * defaults.
     */
    public static final Flag<Boolean> cacheConnectInBackground = Flag.ofBoolean(1, "cacheConnectInBackground", true);

    public static final Flag<Boolean> cacheConnectOnInit = Flag.ofBoolean(1, "cacheConnectOnInit", false);

    public static final Flag<Boolean> checkViewClasses = Flag.ofBoolean(1, "checkViewClasses", true);

    public static final Flag<Boolean> checkWrappedViewClass = Flag.ofBoolean(1, "checkWrappedViewClass", true);

    public static final Flag<Boolean> delayedSignalEnabled = Flag.ofBoolean(1, "delayedSignalEnabled", true);

    public static final Flag<Boolean> disableCacheFlag = Flag.ofBoolean(1, "disableCacheFlag", false);

    /**
     * Int default of 60000; the name gives no unit.
     */
    public static final Flag<Integer> displayMetrics = Flag.ofInt(1, "displayMetrics", 60000);

    public static final Flag<Boolean> enableGadIdless = Flag.ofBoolean(1, "enableGadIdless", false);

    public static final Flag<Boolean> forceLoadFlag = Flag.ofBoolean(1, "forceLoadFlag", false);

    public static final Flag<String> gmscoreAssetPattern = Flag.ofString(1, "gmscoreAssetPattern", "");

    public static final Flag<String> jsEngineSource = Flag.ofString(1, "jsEngineSource", "");

    public static final Flag<Boolean> legacyLoaderFlag = Flag.ofBoolean(1, "legacyLoaderFlag", false);

    public static final Flag<String> loaderNames = Flag.ofString(1, "loaderNames", "");

    public static final Flag<Boolean> nativeHwAccel = Flag.ofBoolean(1, "nativeHwAccel", true);

    public static final Flag<Boolean> networkEnabledFlag = Flag.ofBoolean(1, "networkEnabledFlag", true);

    public static final Flag<Boolean> networkExtrasEnabled = Flag.ofBoolean(1, "networkExtrasEnabled", true);

    public static final Flag<Boolean> prefetchEnabledFlag = Flag.ofBoolean(1, "prefetchEnabledFlag", true);

    /**
     * Int default of 1, like the int flags of the three format groups.
     */
    public static final Flag<Integer> rewardedLoaderFlag = Flag.ofInt(1, "rewardedLoaderFlag", 1);

    public static final Flag<Integer> rtbOptionsMinVersion = Flag.ofInt(1, "rtbOptionsMinVersion", 0);

    public static final Flag<Boolean> signalsStateFlag = Flag.ofBoolean(1, "signalsStateFlag", false);

    /**
     * The two shader flags default to empty strings.
     */
    public static final Flag<String> sphericalFragmentShader = Flag.ofString(1, "sphericalFragmentShader", "");

    public static final Flag<String> sphericalVertexShader = Flag.ofString(1, "sphericalVertexShader", "");

    public static final Flag<Boolean> synchronizeQualitySignals = Flag.ofBoolean(1, "synchronizeQualitySignals", true);

    public static final Flag<Boolean> testRequestFlag = Flag.ofBoolean(1, "testRequestFlag", true);

    public static final Flag<Boolean> textZoom = Flag.ofBoolean(1, "textZoom", true);

    public static final Flag<Boolean> useCachedSignalsFlag = Flag.ofBoolean(1, "useCachedSignalsFlag", true);

    public static final Flag<Boolean> useProvidedQualitySignals = Flag.ofBoolean(1, "useProvidedQualitySignals", true);

    public static final Flag<Boolean> reportCrashes = Flag.ofBoolean(1, "reportCrashes", true);

    public static final Flag<Boolean> csiEnabled = Flag.ofBoolean(1, "csiEnabled", false);

    public static final Flag<Boolean> attestation = Flag.ofBoolean(1, "attestation", false);

    public static final Flag<Boolean> preloadFlag = Flag.ofBoolean(1, "preloadFlag", true);

    public static final Flag<Boolean> allowFallback = Flag.ofBoolean(1, "allowFallback", true);

    public static final Flag<Boolean> preferStreaming = Flag.ofBoolean(1, "preferStreaming", false);

    public static final Flag<Boolean> reportErrorsFlag = Flag.ofBoolean(1, "reportErrorsFlag", false);

    public static final Flag<Boolean> sessionFlag = Flag.ofBoolean(1, "sessionFlag", false);

    public static final Flag<Boolean> useProcessor = Flag.ofBoolean(1, "useProcessor", true);

    public static final Flag<Boolean> useWebBridge = Flag.ofBoolean(1, "useWebBridge", true);

    /** The experiment ids that the experiment flags hold (those set), for request and report parameters. */
    public static List<String> experimentIds() {
        // A new list on each call, so a caller may change it; with no experiment values set it is
        // empty.
        List<String> ids = new ArrayList<>();
        // Keeps the holder's order of experiment flags, so the ids come out in that order.
        for (Flag flag : FlagsHolder.instance.flags.experimentFlags) {
            Object id = FlagsHolder.instance.flags.get(flag);
            // Unset flags are skipped: values "a", null and "b" give ["a", "b"].
            if (id != null) {
                // A value that is not a String makes this cast throw ClassCastException.
                ids.add((String) id);
            }
        }
        return ids;
    }

    /** Whether the full (non-lite) executor provider is used; off: the lite one. */
    public static final Flag<Boolean> useSecondary = Flag.ofBoolean(1, "useSecondary", false);

    /** The first flag FlagsInitializer reads, which makes the flag definitions load. */
    public static final Flag<String> initialFlag = Flag.ofString(1, "initialFlag", "");

    /** Makes flag reads see the values stored in the app's "google_ads_flags" preferences. */
    public static void initialize(Context context) {
        // Goes through the same shared holder that experimentIds and flag reads use, so every
        // reader in the process sees the loaded values.
        FlagsHolder.instance.flags.load(context);
    }

    /** Drops the flag values stored in the "google_ads_flags" preferences. */
    public static void clear(Context context) {
        // Acts on that same shared holder, so each reader is affected alike.
        FlagsHolder.instance.flags.clear(context);
    }
}
