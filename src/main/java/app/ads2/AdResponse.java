/*
 * Parses one ad-server JSON response object from a streaming JsonReader into a flat set of final
 * fields. The constructor walks the object key by key, keeping each value in a local that starts
 * at a default, then copies every local into its field once the object has closed. Unknown keys
 * are skipped. Several fields hold keys whose names differ from the field's own name. A few nested
 * objects become helper types: ConfigParcel, FlagLabel, ResultData, OmidSettings and AdResponse2.
 */
package app.ads2;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import jsonutil.JsonHelper;

public final class AdResponse {

    /**
     * Holds the renderers string list, or an immutable empty list when the key is missing.
     */
    public final List<String> renderers;

    /**
     * Code mapped from the ad_type string: 1 to 7 for the known types, 0 for an unknown or missing
     * one.
     */
    public final int impressionType;

    /**
     * Holds click_urls, or an empty list when absent.
     */
    public final List<String> clickUrls;

    public final List<String> impUrls;

    public final List<String> adLoadUrls;

    /**
     * Value of impression_type, narrowed to 0 or 1; 0 when absent.
     */
    public final int impressionTypeFlag;

    public final List<String> videoStartUrls;

    public final List<String> videoRewardUrls;

    public final List<String> videoCompleteUrls;

    /**
     * Holds reward_granted_urls.
     */
    public final List<String> finishUrls;

    /**
     * Holds transaction_id, not a click string; empty when absent.
     */
    public final String clickString;

    /**
     * Holds valid_from_timestamp as the raw string the response sends; empty when absent.
     */
    public final String reportUrl;

    /**
     * Built by AdResponseInfo.fromJson from the rewards array; null when the key is missing.
     */
    public final AdResponseInfo rewards;

    /**
     * Holds fill_urls.
     */
    public final List<String> adContext;

    /**
     * Holds presentation_error_urls.
     */
    public final List<String> gestureDetector;

    /**
     * Holds manual_tracking_urls.
     */
    public final List<String> touchTracker;

    /**
     * Value of presentation_error_timeout_ms, 0 when absent.
     */
    public final int presentationErrorTimeoutMs;
    /**
     * How long a retried load may take (RetryFailureHandler). The tree gives no JSON key for it, so it
     * stays at the load-timeout flag's value.
     */
    public final long timeoutMillis = FlagsHolder.instance.flags.get(Flags2.loadTimeoutMs).longValue();

    /**
     * Holds container_sizes as parsed by AdSize.parseList.
     */
    public final List<AdSize> overlayListener;

    /**
     * Built by AdResponse2 from the nested ad object; null when absent.
     */
    public final AdResponse2 overlayCallbacks;

    /**
     * Holds the adapters string list.
     */
    public final List<String> displayMetrics;

    /**
     * Holds ad_sizes as parsed by AdSize.parseList.
     */
    public final List<AdSize> density;

    /**
     * Holds allocation_id.
     */
    public final String adId;

    /**
     * Holds the data object, or an empty JSONObject when absent.
     */
    public final JSONObject mediationInfo;

    /**
     * Holds id.
     */
    public final String adData;

    /**
     * Holds qdata.
     */
    public final String qData;

    /**
     * The active_view object turned back into its JSON text; empty string when absent.
     */
    public final String debugString;

    /**
     * Built from the safe_browsing object; null when absent.
     */
    public final ConfigParcel overlay;

    public final String debugDialogString;

    /**
     * Holds the debug_signals object, or an empty one when absent.
     */
    public final JSONObject adSize;

    /**
     * Holds the extras object, or an empty one when absent.
     */
    public final JSONObject adUnitId;

    /**
     * Holds allow_pub_rendered_attribution.
     */
    public final boolean destroyed;

    /**
     * Holds allow_pub_owned_ad_view.
     */
    public final boolean overlayMode;

    /**
     * Holds allow_custom_click_gesture.
     */
    public final boolean hardwareLayerEnabled;

    /**
     * Holds render_test_label.
     */
    public final boolean jsEnabled;

    public final boolean isTestModeEnabled;

    /**
     * Holds is_custom_close_blocked.
     */
    public final boolean placement;

    /**
     * Holds is_closable_area_disabled.
     */
    public final boolean videoController;

    /**
     * 6 for a landscape orientation, 7 for portrait, and -1 for any other value or when absent.
     */
    public final int lastVisibility;

    public final int renderTimeoutMs;

    /**
     * Holds enable_omid.
     */
    public final boolean adSizesEnabled;

    /**
     * Holds bid_response.
     */
    public final String pendingExpanded;

    /**
     * Wraps omid_settings. It is built from an empty object when the key is missing, so it is set
     * after construction.
     */
    public final OmidSettings omidSettings;

    public final boolean isAnalyticsLoggingEnabled;

    public final boolean isScrollAware;

    /**
     * Raw showable_impression_type with no range check, unlike impressionTypeFlag.
     */
    public final int showableImpressionType;

    public final String watermark;

    /**
     * Holds ad_close_time_ms; -1 when absent.
     */
    public final int adCloseTimeMs;

    public final String backendQueryId;

    public final boolean useThirdPartyContainerHeight;

    /**
     * Built from play_prewarm_options; null when absent.
     */
    public final FlagLabel extendedInfo;

    /**
     * Defaults to true, the only boolean here that does.
     */
    public final boolean isCloseButtonEnabled;

    /**
     * Built from ad_event_value; null when absent.
     */
    public final ResultData nextOverlay;

    public final String ruleLineExternalId;

    public final boolean isInterscroller;

    /**
     * Holds the ad_cover object, or an empty one when absent.
     */
    public final JSONObject adCover;

    public final String adNetworkClassName;

    public final boolean isOfflineAd;

    /**
     * Whether the web view records the impression itself when the session starts. The response key
     * that sets it is not in the tree, so it stays false.
     */
    public boolean recordImpression;

    /**
     * Holds rtb_native_required_assets, or an empty object when absent.
     */
    public final JSONObject rtbAssets;

    /**
     * Holds native_required_asset_viewability.
     */
    public final boolean lastMaxHeight;

    /**
     * Holds content_url; unlike the other strings it stays null when absent.
     */
    public final String contentUrl;

    /**
     * Reads exactly one JSON object, starting at its opening brace, and a key seen twice keeps its
     * last value. No field is assigned until endObject returns, so the whole parse aborts with
     * nothing stored if any step fails. Failures include a JsonReader type mismatch
     * (IllegalStateException), a missing entry inside ad_event_value (JSONException) and an
     * unparsable number.
     */
    public AdResponse(JsonReader reader) throws IllegalStateException, IOException, JSONException, NumberFormatException {
        // Missing list keys leave these immutable empty lists, so callers can iterate without null
        // checks but cannot add to them.
        List<String> renderers = Collections.emptyList();
        List<String> clickUrls = Collections.emptyList();
        List<String> impUrls = Collections.emptyList();
        List<String> adLoadUrls = Collections.emptyList();
        List<String> videoStartUrls = Collections.emptyList();
        List<String> videoRewardUrls = Collections.emptyList();
        List<String> finishUrls = Collections.emptyList();
        List<String> videoCompleteUrls = Collections.emptyList();
        List<String> fillUrls = Collections.emptyList();
        List<String> presentationErrorUrls = Collections.emptyList();
        List<String> manualTrackingUrls = Collections.emptyList();
        List<AdSize> containerSizes = Collections.emptyList();
        List<String> adapters = Collections.emptyList();
        List<AdSize> adSizes = Collections.emptyList();
        // Object-valued keys default to fresh empty JSONObjects rather than null.
        JSONObject mediationInfo = new JSONObject();
        JSONObject adSize = new JSONObject();
        JSONObject adUnitId = new JSONObject();
        JSONObject omidSettings = new JSONObject();
        JSONObject adCover = new JSONObject();
        JSONObject rtbAssets = new JSONObject();

        int impressionType = 0;
        int impressionTypeFlag = 0;
        int renderTimeoutMs = 0;
        // -1 marks a close time or orientation that was not given; the other ints default to 0.
        int adCloseTimeMs = -1;
        int showableImpressionType = 0;
        int lastVisibility = -1;
        int presentationErrorTimeoutMs = 0;

        String clickString = "";
        String reportUrl = "";
        String adId = "";
        String adData = "";
        String qData = "";
        String debugString = "";
        String debugDialogString = "";
        String watermark = "";
        String adNetworkClassName = "";
        String pendingExpanded = "";
        String backendQueryId = "";
        String ruleLineExternalId = "";
        String contentUrl = null;

        boolean destroyed = false;
        boolean overlayMode = false;
        boolean hardwareLayerEnabled = false;
        boolean jsEnabled = false;
        boolean placement = false;
        boolean videoController = false;
        boolean adSizesEnabled = false;
        boolean isCloseButtonEnabled = true;
        boolean isAnalyticsLoggingEnabled = false;
        boolean isScrollAware = false;
        boolean isTestModeEnabled = false;
        boolean useThirdPartyContainerHeight = false;
        boolean isInterscroller = false;
        boolean isOfflineAd = false;
        boolean lastMaxHeight = false;

        // Nested results stay null unless their key appears.
        ResultData nextOverlay = null;
        FlagLabel extendedInfo = null;
        ConfigParcel overlay = null;
        AdResponseInfo rewards = null;
        AdResponse2 overlayCallbacks = null;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A switch on a null String would throw NullPointerException; mapping it to an empty
            // name sends it to the default branch, which skips the value.
            if (name == null) name = "";

            switch (name) {
                case "renderers":
                    renderers = JsonHelper.readStringList(reader);
                    break;
                case "ad_type":
                    // Exact, case-sensitive match, so "Banner" falls through to 0.
                    String adType = reader.nextString();
                    if ("banner".equals(adType)) {
                        impressionType = 1;
                    } else if ("interstitial".equals(adType)) {
                        impressionType = 2;
                    } else if ("native_express".equals(adType)) {
                        impressionType = 3;
                    } else if ("native".equals(adType)) {
                        impressionType = 4;
                    } else if ("rewarded".equals(adType)) {
                        impressionType = 5;
                    } else if ("app_open_ad".equals(adType)) {
                        impressionType = 6;
                    } else if ("rewarded_interstitial".equals(adType)) {
                        impressionType = 7;
                    } else {
                        impressionType = 0;
                    }
                    break;
                case "click_urls":
                    clickUrls = JsonHelper.readStringList(reader);
                    break;
                case "imp_urls":
                    impUrls = JsonHelper.readStringList(reader);
                    break;
                case "ad_load_urls":
                    adLoadUrls = JsonHelper.readStringList(reader);
                    break;
                case "impression_type":
                    impressionTypeFlag = reader.nextInt();
                    // only 0 and 1 are accepted, anything else falls back to 0
                    if (impressionTypeFlag != 0 && impressionTypeFlag != 1) {
                        impressionTypeFlag = 0;
                    }
                    break;
                case "video_start_urls":
                    videoStartUrls = JsonHelper.readStringList(reader);
                    break;
                case "video_reward_urls":
                    videoRewardUrls = JsonHelper.readStringList(reader);
                    break;
                case "video_complete_urls":
                    videoCompleteUrls = JsonHelper.readStringList(reader);
                    break;
                case "reward_granted_urls":
                    finishUrls = JsonHelper.readStringList(reader);
                    break;
                case "ad_event_value":
                    JSONObject adEventValue = JsonHelper.readObject(reader);
                    // getInt, getString and getLong throw JSONException if any of the four keys is
                    // missing, which ends the whole constructor, unlike the opt lookups used for
                    // safe_browsing.
                    int valueNumber = adEventValue.getInt("type_num");
                    int precisionNumber = adEventValue.getInt("precision_num");
                    String currency = adEventValue.getString("currency");
                    long rawValue = adEventValue.getLong("value");
                    nextOverlay = new ResultData(valueNumber, precisionNumber, currency, rawValue);
                    break;
                case "transaction_id":
                    clickString = reader.nextString();
                    break;
                case "valid_from_timestamp":
                    // Stored as a string in reportUrl; no timestamp parsing happens here.
                    reportUrl = reader.nextString();
                    break;
                case "rewards":
                    rewards = AdResponseInfo.fromJson(JsonHelper.readJsonArray(reader));
                    break;
                case "fill_urls":
                    fillUrls = JsonHelper.readStringList(reader);
                    break;
                case "manual_tracking_urls":
                    manualTrackingUrls = JsonHelper.readStringList(reader);
                    break;
                case "presentation_error_urls":
                    presentationErrorUrls = JsonHelper.readStringList(reader);
                    break;
                case "presentation_error_timeout_ms":
                    // No range check, so a negative value passes through.
                    presentationErrorTimeoutMs = reader.nextInt();
                    break;
                case "container_sizes":
                    containerSizes = AdSize.parseList(reader);
                    break;
                case "ad_sizes":
                    adSizes = AdSize.parseList(reader);
                    break;
                case "adapters":
                    adapters = JsonHelper.readStringList(reader);
                    break;
                case "allocation_id":
                    adId = reader.nextString();
                    break;
                case "data":
                    mediationInfo = JsonHelper.readObject(reader);
                    break;
                case "qdata":
                    qData = reader.nextString();
                    break;
                case "id":
                    adData = reader.nextString();
                    break;
                case "active_view":
                    // Read as an object but kept only as its JSON text.
                    debugString = JsonHelper.readObject(reader).toString();
                    break;
                case "safe_browsing":
                    JSONObject safeBrowsing = JsonHelper.readObject(reader);
                    // The opt lookups give defaults for any missing key, so a partial
                    // safe_browsing object still yields a ConfigParcel. These locals feed only
                    // that ConfigParcel and leave this class's destroyed, overlayMode and
                    // similarly named fields untouched.
                    String clickStringReading = safeBrowsing.optString("click_string", "");
                    String reportUrlReading = safeBrowsing.optString("report_url", "");
                    boolean destroyedReading = safeBrowsing.optBoolean("rendered_ad_enabled", false);
                    boolean overlayModeReading = safeBrowsing.optBoolean("non_malicious_reporting_enabled", false);
                    List<String> hardwareLayerEnabledReading = JsonHelper.toStringList(safeBrowsing.optJSONArray("allowed_headers"), null);
                    List<String> jsEnabledReading = JsonHelper
                            .toStringList(safeBrowsing.optJSONArray("webview_permissions"), null);
                    boolean layoutEnabledReading = safeBrowsing.optBoolean("protection_enabled", false);
                    boolean placementReading = safeBrowsing.optBoolean("malicious_reporting_enabled", false);
                    // The argument order differs from the read order: protection_enabled comes
                    // before malicious_reporting_enabled, and webview_permissions goes last.
                    overlay = new ConfigParcel(clickStringReading, reportUrlReading, destroyedReading, overlayModeReading, hardwareLayerEnabledReading, layoutEnabledReading, placementReading, jsEnabledReading);
                    break;
                case "debug_dialog_string":
                    debugDialogString = reader.nextString();
                    break;
                case "debug_signals":
                    adSize = JsonHelper.readObject(reader);
                    break;
                case "extras":
                    adUnitId = JsonHelper.readObject(reader);
                    break;
                case "allow_pub_rendered_attribution":
                    destroyed = reader.nextBoolean();
                    break;
                case "allow_pub_owned_ad_view":
                    overlayMode = reader.nextBoolean();
                    break;
                case "allow_custom_click_gesture":
                    hardwareLayerEnabled = reader.nextBoolean();
                    break;
                case "render_test_label":
                    jsEnabled = reader.nextBoolean();
                    break;
                case "test_mode_enabled":
                    isTestModeEnabled = reader.nextBoolean();
                    break;
                case "is_custom_close_blocked":
                    placement = reader.nextBoolean();
                    break;
                case "is_closable_area_disabled":
                    videoController = reader.nextBoolean();
                    break;
                case "orientation":
                    String orientation = reader.nextString();
                    // Case-insensitive, so "LANDSCAPE" also gives 6.
                    if ("landscape".equalsIgnoreCase(orientation)) {
                        lastVisibility = 6;
                    } else if ("portrait".equalsIgnoreCase(orientation)) {
                        lastVisibility = 7;
                    } else {
                        lastVisibility = -1;
                    }
                    break;
                case "render_timeout_ms":
                    renderTimeoutMs = reader.nextInt();
                    break;
                case "enable_omid":
                    adSizesEnabled = reader.nextBoolean();
                    break;
                case "bid_response":
                    pendingExpanded = reader.nextString();
                    break;
                case "omid_settings":
                    omidSettings = JsonHelper.readObject(reader);
                    break;
                case "is_analytics_logging_enabled":
                    isAnalyticsLoggingEnabled = reader.nextBoolean();
                    break;
                case "is_scroll_aware":
                    isScrollAware = reader.nextBoolean();
                    break;
                case "showable_impression_type":
                    showableImpressionType = reader.nextInt();
                    break;
                case "ad_close_time_ms":
                    adCloseTimeMs = reader.nextInt();
                    break;
                case "watermark":
                    watermark = reader.nextString();
                    break;
                case "backend_query_id":
                    backendQueryId = reader.nextString();
                    break;
                case "use_third_party_container_height":
                    useThirdPartyContainerHeight = reader.nextBoolean();
                    break;
                case "play_prewarm_options":
                    JSONObject prewarmOptions = JsonHelper.readObject(reader);
                    // Missing keys fall back to false and an empty URL.
                    boolean enablePrewarming = prewarmOptions.optBoolean("enable_prewarming", false);
                    String prefetchUrl = prewarmOptions.optString("prefetch_url", "");
                    extendedInfo = new FlagLabel(enablePrewarming, prefetchUrl);
                    break;
                case "is_close_button_enabled":
                    isCloseButtonEnabled = reader.nextBoolean();
                    break;
                case "ad_network_class_name":
                    adNetworkClassName = reader.nextString();
                    break;
                case "rule_line_external_id":
                    ruleLineExternalId = reader.nextString();
                    break;
                case "is_interscroller":
                    isInterscroller = reader.nextBoolean();
                    break;
                case "ad_cover":
                    adCover = JsonHelper.readObject(reader);
                    break;
                case "ad":
                    // AdResponse2 reads its value from this same reader, so it must consume
                    // exactly that value for the loop to stay on the next key.
                    overlayCallbacks = new AdResponse2(reader);
                    break;
                case "is_offline_ad":
                    isOfflineAd = reader.nextBoolean();
                    break;
                case "rtb_native_required_assets":
                    rtbAssets = JsonHelper.readObject(reader);
                    break;
                case "native_required_asset_viewability":
                    lastMaxHeight = reader.nextBoolean();
                    break;
                case "content_url":
                    contentUrl = reader.nextString();
                    break;
                default:
                    // skipValue consumes the whole value, nested arrays and objects included,
                    // leaving the reader on the next name.
                    reader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace; the fields are assigned only after it.
        reader.endObject();

        this.renderers = renderers;
        this.impressionType = impressionType;
        this.clickUrls = clickUrls;
        this.impUrls = impUrls;
        this.adLoadUrls = adLoadUrls;
        this.impressionTypeFlag = impressionTypeFlag;
        this.videoStartUrls = videoStartUrls;
        this.videoRewardUrls = videoRewardUrls;
        this.videoCompleteUrls = videoCompleteUrls;
        this.finishUrls = finishUrls;
        this.clickString = clickString;
        this.reportUrl = reportUrl;
        this.rewards = rewards;
        // Several fields take keys with other names: fill_urls goes to adContext,
        // presentation_error_urls to gestureDetector, and manual_tracking_urls to touchTracker.
        // container_sizes goes to overlayListener, adapters to displayMetrics and ad_sizes to
        // density.
        this.adContext = fillUrls;
        this.gestureDetector = presentationErrorUrls;
        this.touchTracker = manualTrackingUrls;
        this.presentationErrorTimeoutMs = presentationErrorTimeoutMs;
        this.overlayListener = containerSizes;
        this.overlayCallbacks = overlayCallbacks;
        this.displayMetrics = adapters;
        this.density = adSizes;
        this.adId = adId;
        this.mediationInfo = mediationInfo;
        this.adData = adData;
        this.qData = qData;
        this.debugString = debugString;
        this.overlay = overlay;
        this.debugDialogString = debugDialogString;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.destroyed = destroyed;
        this.overlayMode = overlayMode;
        this.hardwareLayerEnabled = hardwareLayerEnabled;
        this.jsEnabled = jsEnabled;
        this.isTestModeEnabled = isTestModeEnabled;
        this.placement = placement;
        this.videoController = videoController;
        this.lastVisibility = lastVisibility;
        this.renderTimeoutMs = renderTimeoutMs;
        this.adSizesEnabled = adSizesEnabled;
        this.pendingExpanded = pendingExpanded;
        // OmidSettings is built here, after parsing, from either the omid_settings object or the
        // empty default.
        this.omidSettings = new OmidSettings(omidSettings);
        this.isAnalyticsLoggingEnabled = isAnalyticsLoggingEnabled;
        this.isScrollAware = isScrollAware;
        this.showableImpressionType = showableImpressionType;
        this.watermark = watermark;
        this.adCloseTimeMs = adCloseTimeMs;
        this.backendQueryId = backendQueryId;
        this.useThirdPartyContainerHeight = useThirdPartyContainerHeight;
        this.extendedInfo = extendedInfo;
        this.isCloseButtonEnabled = isCloseButtonEnabled;
        this.nextOverlay = nextOverlay;
        this.ruleLineExternalId = ruleLineExternalId;
        this.isInterscroller = isInterscroller;
        this.adCover = adCover;
        this.adNetworkClassName = adNetworkClassName;
        this.isOfflineAd = isOfflineAd;
        this.rtbAssets = rtbAssets;
        this.lastMaxHeight = lastMaxHeight;
        this.contentUrl = contentUrl;
    }
}
