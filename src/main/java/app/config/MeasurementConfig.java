/*
 * Defines the measurement limits, intervals and upload or config URL parts as flags created by one
 * factory over the measurement namespace, and implements ConfigSource by reading those flags on
 * demand. The static block runs once when the class loads and assigns every field before any
 * accessor can run, so declaration order and assignment order need not match. Each accessor calls
 * get on its flag at every invocation and keeps no copy in this class.
 */
package app.config;

public final class MeasurementConfig implements ConfigSource {

  /**
   * Counts, sizes and durations are Long flags, and the duration defaults are written as products
   * of units so the arithmetic can be checked; the three String fields hold URL parts.
   */
  public static final FlagBase<Long> uploadInterval;
  public static final FlagBase<Long> maxStoredEventsPerApp;
  public static final FlagBase<Long> maxRealtimeEventsPerDay;
  public static final FlagBase<Long> uploadMinimumDelay;
  public static final FlagBase<Long> maxPublicEventsPerDay;
  public static final FlagBase<Long> realtimeUploadInterval;
  public static final FlagBase<Long> maxErrorEventsPerDay;
  public static final FlagBase<Long> filterResultMaxCount;
  public static final FlagBase<Long> backoffPeriod;
  public static final FlagBase<Long> maxBatchSize;
  public static final FlagBase<Long> maxConversionsPerDay;
  public static final FlagBase<Long> idleDisconnectMillis;
  public static final FlagBase<String> configUrlScheme;
  public static final FlagBase<Long> maxExperimentIds;
  public static final FlagBase<Long> retryCount;
  public static final FlagBase<Long> debugUploadInterval;
  public static final FlagBase<Long> maxBundlesPerIteration;
  public static final FlagBase<Long> initialUploadDelayTime;
  public static final FlagBase<Long> maxEventsPerDay;
  public static final FlagBase<Long> maxQueueTime;
  public static final FlagBase<Long> adIdCacheTime;
  public static final FlagBase<Long> configCacheTime;
  public static final FlagBase<Long> uploadWindowInterval;
  public static final FlagBase<Long> maxBundles;
  public static final FlagBase<Long> maxSize;
  public static final FlagBase<Long> maxEventsPerBundle;
  public static final FlagBase<String> urlAuthority;
  public static final FlagBase<String> uploadUrl;
  public static final FlagBase<Long> alarmMinimumInterval;
  public static final FlagBase<Long> retryTime;
  public static final FlagBase<Long> maxCurrencyTracked;
  public static final FlagBase<Long> attributionCacheTtl;
  public static final FlagBase<Long> monitoringSamplePeriod;
  public static final FlagBase<Long> staleDataDeletionInterval;
  public static final FlagBase<Long> refreshBlacklistedConfigInterval;

  static {
    // All flags share this factory, so they resolve under the same namespace URI.
    FlagFactory factory =
        new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
    // 10,000 is ten seconds when counted in milliseconds, the unit the _millis flags below name.
    adIdCacheTime = factory.defineLong("measurement.ad_id_cache_time", 10000L);
    maxBundlesPerIteration = factory.defineLong("measurement.max_bundles_per_iteration", 100L);
    // 24 × 60 × 60 × 1000 = 86,400,000, the number of milliseconds in one day; the long operands
    // keep the product in long arithmetic.
    configCacheTime = factory.defineLong("measurement.config.cache_time", 24L * 60L * 60L * 1000L);
    new StringFlag(factory, "measurement.log_tag", "");
    // The string flags are built with the StringFlag constructor over the same factory, not
    // through a define method like the long and boolean flags.
    urlAuthority = new StringFlag(factory, "measurement.config.url_authority", "app-measurement.com");
    configUrlScheme = new StringFlag(factory, "measurement.config.url_scheme", "https");
    debugUploadInterval =
        factory.defineLong("measurement.upload.debug_upload_interval", 1000L);
    maxCurrencyTracked = factory.defineLong("measurement.lifetimevalue.max_currency_tracked", 4L);
    maxStoredEventsPerApp = factory.defineLong("measurement.store.max_stored_events_per_app", 100000L);
    maxExperimentIds = factory.defineLong("measurement.experiment.max_ids", 50L);
    filterResultMaxCount = factory.defineLong("measurement.audience.filter_result_max_count", 200L);
    // 60 × 1000 = 60,000, one minute in milliseconds.
    alarmMinimumInterval = factory.defineLong("measurement.alarm_manager.minimum_interval", 60 * 1000L);
    uploadMinimumDelay = factory.defineLong("measurement.upload.minimum_delay", 500L);
    // Same one-day product as configCacheTime: 86,400,000.
    monitoringSamplePeriod =
        factory.defineLong("measurement.monitoring.sample_period_millis", 24 * 60 * 60 * 1000L);
    // 10 × 1000 = 10,000, ten seconds.
    realtimeUploadInterval =
        factory.defineLong("measurement.upload.realtime_upload_interval", 10 * 1000L);
    // 7 × 24 × 60 × 60 is 604,800 in int arithmetic, far below Integer.MAX_VALUE. Multiplying by
    // 1000L then widens it to long, giving 604,800,000, one week.
    refreshBlacklistedConfigInterval =
        factory.defineLong("measurement.upload.refresh_blacklisted_config_interval", 7 * 24 * 60 * 60 * 1000L);
    // Registered without a field: 60 × 60 × 1000 = 3,600,000, one hour.
    factory.defineLong("measurement.config.cache_time.service", 60 * 60 * 1000L);
    idleDisconnectMillis =
        factory.defineLong("measurement.service_client.idle_disconnect_millis", 5 * 1000L);
    new StringFlag(factory, "measurement.log_tag.service", "");
    staleDataDeletionInterval =
        factory.defineLong("measurement.upload.stale_data_deletion_interval", 24 * 60 * 60 * 1000L);
    attributionCacheTtl =
        factory.defineLong("measurement.sdk.attribution.cache.ttl", 7 * 24 * 60 * 60 * 1000L);
    // 12 × 60 × 60 × 1000 = 43,200,000, half a day.
    backoffPeriod =
        factory.defineLong("measurement.upload.backoff_period", 12 * 60 * 60 * 1000L);
    // 15 × 1000 = 15,000, fifteen seconds.
    initialUploadDelayTime =
        factory.defineLong("measurement.upload.initial_upload_delay_time", 15 * 1000L);
    // 60 × 60 × 1000 = 3,600,000, one hour.
    uploadInterval =
        factory.defineLong("measurement.upload.interval", 60 * 60 * 1000L);
    // 65,536 is 2^16; maxBatchSize below has the same default.
    maxSize =
        factory.defineLong("measurement.upload.max_bundle_size", 65536L);
    maxBundles =
        factory.defineLong("measurement.upload.max_bundles", 100L);
    maxConversionsPerDay =
        factory.defineLong("measurement.upload.max_conversions_per_day", 500L);
    maxErrorEventsPerDay =
        factory.defineLong("measurement.upload.max_error_events_per_day", 1000L);
    maxEventsPerBundle =
        factory.defineLong("measurement.upload.max_events_per_bundle", 1000L);
    maxEventsPerDay =
        factory.defineLong("measurement.upload.max_events_per_day", 100000L);
    maxPublicEventsPerDay =
        factory.defineLong("measurement.upload.max_public_events_per_day", 50000L);
    // The leading 28L makes the whole product long. 28 × 86,400,000 = 2,419,200,000, four weeks,
    // which exceeds Integer.MAX_VALUE (2,147,483,647) and would overflow if computed in int.
    maxQueueTime =
        factory.defineLong("measurement.upload.max_queue_time", 28L * 24 * 60 * 60 * 1000);
    // Ten per day, against the 100,000 default of maxEventsPerDay.
    maxRealtimeEventsPerDay =
        factory.defineLong("measurement.upload.max_realtime_events_per_day", 10L);
    maxBatchSize =
        factory.defineLong("measurement.upload.max_batch_size", 65536L);
    retryCount =
        factory.defineLong("measurement.upload.retry_count", 6L);
    // 30 × 60 × 1000 = 1,800,000, half an hour.
    retryTime =
        factory.defineLong("measurement.upload.retry_time", 30 * 60 * 1000L);
    uploadUrl =
        new StringFlag(factory, "measurement.upload.url", "https://app-measurement.com/a");
    // 3,600,000, one hour, the same default as uploadInterval.
    uploadWindowInterval =
        factory.defineLong("measurement.upload.window_interval", 60 * 60 * 1000L);
  }

  /**
   * Like every accessor below, this reads its flag through get on each call rather than caching
   * the value.
   */
  @Override
  public long retryTime() {
    return retryTime.get();
  }

  @Override
  public long uploadMinimumDelay() {
    return uploadMinimumDelay.get();
  }

  @Override
  public long filterResultMaxCount() {
    return filterResultMaxCount.get();
  }

  @Override
  public long staleDataDeletionInterval() {
    return staleDataDeletionInterval.get();
  }

  @Override
  public long monitoringSamplePeriod() {
    return monitoringSamplePeriod.get();
  }

  @Override
  public long idleDisconnectMillis() {
    return idleDisconnectMillis.get();
  }

  /**
   * The method name and the field name differ: maxBundleSize reads maxSize, the
   * measurement.upload.max_bundle_size flag.
   */
  @Override
  public long maxBundleSize() {
    return maxSize.get();
  }

  @Override
  public long maxBundles() {
    return maxBundles.get();
  }

  @Override
  public String configUrlScheme() {
    return configUrlScheme.get();
  }

  @Override
  public String urlAuthority() {
    return urlAuthority.get();
  }

  @Override
  public String uploadUrl() {
    return uploadUrl.get();
  }

  @Override
  public long backoffPeriod() {
    return backoffPeriod.get();
  }

  @Override
  public long maxBatchSize() {
    return maxBatchSize.get();
  }

  @Override
  public long debugUploadInterval() {
    return debugUploadInterval.get();
  }

  @Override
  public long maxExperimentIds() {
    return maxExperimentIds.get();
  }

  @Override
  public long uploadWindowInterval() {
    return uploadWindowInterval.get();
  }

  @Override
  public long configCacheTime() {
    return configCacheTime.get();
  }

  @Override
  public long refreshBlacklistedConfigInterval() {
    return refreshBlacklistedConfigInterval.get();
  }

  @Override
  public long maxErrorEventsPerDay() {
    return maxErrorEventsPerDay.get();
  }

  @Override
  public long maxRealtimeEventsPerDay() {
    return maxRealtimeEventsPerDay.get();
  }

  @Override
  public long maxConversionsPerDay() {
    return maxConversionsPerDay.get();
  }

  @Override
  public long uploadInterval() {
    return uploadInterval.get();
  }

  @Override
  public long maxStoredEventsPerApp() {
    return maxStoredEventsPerApp.get();
  }

  @Override
  public long maxEventsPerDay() {
    return maxEventsPerDay.get();
  }

  @Override
  public long maxPublicEventsPerDay() {
    return maxPublicEventsPerDay.get();
  }

  @Override
  public long attributionCacheTtl() {
    return attributionCacheTtl.get();
  }

  @Override
  public long retryCount() {
    return retryCount.get();
  }

  @Override
  public long initialUploadDelayTime() {
    return initialUploadDelayTime.get();
  }

  @Override
  public long maxEventsPerBundle() {
    return maxEventsPerBundle.get();
  }

  @Override
  public long alarmMinimumInterval() {
    return alarmMinimumInterval.get();
  }

  @Override
  public long maxCurrencyTracked() {
    return maxCurrencyTracked.get();
  }

  @Override
  public long realtimeUploadInterval() {
    return realtimeUploadInterval.get();
  }

  @Override
  public long maxQueueTime() {
    return maxQueueTime.get();
  }

  @Override
  public long adIdCacheTime() {
    return adIdCacheTime.get();
  }

  @Override
  public long maxBundlesPerIteration() {
    return maxBundlesPerIteration.get();
  }
}
