/*
 * Declares the no-argument getters through which callers read the client's settings. Three of them
 * return String parts of an address: configUrlScheme, urlAuthority and uploadUrl. All the others
 * return a long. The interface fixes no units or ranges for these values; each comes from whatever
 * implementation is supplied.
 */
package app.config;

/** Limits, intervals and upload addresses of the measurement client, each read from its flag. */
public interface ConfigSource {
    long retryTime();

    long uploadMinimumDelay();

    long filterResultMaxCount();

    long staleDataDeletionInterval();

    long monitoringSamplePeriod();

    long idleDisconnectMillis();

    long maxBundleSize();

    long maxBundles();

    String configUrlScheme();

    String urlAuthority();

    String uploadUrl();

    long backoffPeriod();

    long maxBatchSize();

    long debugUploadInterval();

    long maxExperimentIds();

    long uploadWindowInterval();

    long configCacheTime();

    long refreshBlacklistedConfigInterval();

    long maxErrorEventsPerDay();

    long maxRealtimeEventsPerDay();

    long maxConversionsPerDay();

    long uploadInterval();

    long maxStoredEventsPerApp();

    long maxEventsPerDay();

    long maxPublicEventsPerDay();

    long attributionCacheTtl();

    long retryCount();

    long initialUploadDelayTime();

    long maxEventsPerBundle();

    long alarmMinimumInterval();

    long maxCurrencyTracked();

    long realtimeUploadInterval();

    long maxQueueTime();

    long adIdCacheTime();

    long maxBundlesPerIteration();
}
