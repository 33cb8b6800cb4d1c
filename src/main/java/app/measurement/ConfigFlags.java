package app.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The analytics client's flags, each with its name, its default and the value tests use. Every
 * flag is listed in flags, so FlagValue can refresh them all at once.
 */
public final class ConfigFlags {
    public static final List<FlagValue> flags = Collections.synchronizedList(new ArrayList<>());

    /** Delay after the last service call before the client unbinds. */
    public static final FlagValue<Long> idleDisconnectDelay = define("measurement.service_client.idle_disconnect_millis", 60000L, 60000L);
    /** Lowest measurement service version (in thousands) the client talks to. */
    public static final FlagValue<Integer> minServiceVersion = define("measurement.service_client.min_version", 0, 0);
    public static final FlagValue<Integer> maxBatchSizeFlag = define("measurement.upload.max_batch_size", 100, 100);
    public static final FlagValue<Integer> maxPayloadSizeFlag = define("measurement.upload.max_payload_size", 1000, 1000);
    /** A session ends after this long in the background. */
    public static final FlagValue<Long> sessionTimeoutFlag = define("measurement.session_timeout_millis", 1800000L, 1800000L);
    public static final FlagValue<Long> defaultLong = define("measurement.config.cache_time", 86400000L, 86400000L);
    public static final FlagValue<Boolean> measurementEnabled = define("measurement.collection.default_enabled", true, true);
    public static final FlagValue<Boolean> disableIidForTests = define("measurement.iid.disable_on_collection_disabled", false, false);
    public static final FlagValue<Boolean> adContextEnabled = define("measurement.ad_context.enabled", false, false);
    public static final FlagValue<Boolean> screenReportingFlag = define("measurement.screen_reporting.manual_control", false, false);
    public static final FlagValue<Boolean> trustedScreenViews = define("measurement.screen_views.trusted", false, false);
    public static final FlagValue<Boolean> MANUAL_SCREEN_REPORTING = define("measurement.screen_views.manual_reporting", false, false);
    public static final FlagValue<Boolean> GCLID_LINKING = define("measurement.gclid.link_user_property", false, false);
    public static final FlagValue<Boolean> TRUNCATE_LOG = define("measurement.errors.truncate_values", true, true);
    public static final FlagValue<Boolean> SESSION_ROLLOUT = define("measurement.session.rollout_events", false, false);
    public static final FlagValue<Boolean> RESET_ON_OPEN = define("measurement.reset.on_first_open", false, false);
    public static final FlagValue<Boolean> DEFERRED_DEEP_LINK = define("measurement.deferred_deep_link.enabled", false, false);

    /** How long a cached deferred deep link waits before it is asked for again. */
    public static final FlagValue<Long> deferredAttributionCacheMaxAge = define("measurement.deferred_deep_link.cache_max_age_millis", 86400000L, 86400000L);

    /** When a pending background mark is cancelled, the app is marked as in front again. */
    public static final FlagValue<Boolean> CLEAR_SESSION_ON_CANCEL = define("measurement.session.clear_background_on_resume", true, true);

    /** An upload batch stays under this many bytes and holds at most this many events. */
    public static final FlagValue<Integer> MAX_BATCH_SIZE_BYTES = define("measurement.upload.max_batch_size_bytes", 65536, 65536);
    public static final FlagValue<Integer> MAX_BATCH_EVENT_COUNT = define("measurement.upload.max_batch_event_count", 1000, 1000);

    /** Flags a caller reads per app id (each through its blocking task on the worker). */
    public static final FlagValue<String> lastVisibility = define("measurement.client.last_visibility", "", "");
    public static final FlagValue<Long> BOUND_FLAG = define("measurement.client.bound_millis", 0L, 0L);
    public static final FlagValue<Integer> RESULT_FLAG = define("measurement.client.result_code", 0, 0);

    /** A filter's timestamp list keeps each second once. */
    public static final FlagValue<Boolean> dedupeTimestamps = define("measurement.audience.dedupe_filter_timestamps", true, true);

    /** The app configs' EES programs are loaded and run. */
    public static final FlagValue<Boolean> EES_PROGRAMS = define("measurement.config.ees_programs", false, false);
    /** An app config's etag is kept with it. */
    public static final FlagValue<Boolean> CONFIG_ETAG = define("measurement.config.etag", true, true);
    /** Past this many stored audience filter values, those of audiences no longer configured are pruned. */
    public static final FlagValue<Integer> MAX_AUDIENCE_FILTER_VALUES = define("measurement.audience.max_filter_values", 2000, 2000);

    public static <V> FlagValue<V> define(String name, V defaultValue, V testValue) {
        FlagValue<V> flag = new FlagValue<>(name, defaultValue, testValue, null);
        flags.add(flag);
        return flag;
    }
}
