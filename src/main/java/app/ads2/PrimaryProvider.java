package app.ads2;

import android.content.Context;

/**
 * The signal source that ConditionalSupplier and ExecutorFactory pick when their flag is off, as
 * RuntimeFactory builds it: the parts it reads its signals from, all fixed.
 */
public final class PrimaryProvider {
  public final Context context;
  public final Clock clock;
  public final RequestConfig requestConfig;
  public final ConfigPair configPair;
  public final AdResponse adResponse;
  public final ReportQueue cacheStore;

  public PrimaryProvider(Context context, Clock clock, RequestConfig requestConfig, ConfigPair configPair, AdResponse adResponse, ReportQueue cacheStore) {
    this.context = context;
    this.clock = clock;
    this.requestConfig = requestConfig;
    this.configPair = configPair;
    this.adResponse = adResponse;
    this.cacheStore = cacheStore;
  }
}
