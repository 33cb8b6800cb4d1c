package app.ads2;

import android.content.Context;

/**
 * The signal source that ConditionalSupplier and ExecutorFactory pick when their flag is on, as
 * ComponentFactory2 builds it: the parts it reads its signals from, all fixed.
 */
public final class SecondaryProvider {
  public final Context context;
  public final Clock clock;
  public final ConfigPair configPair;
  public final AdResponse adResponse;
  public final ReportQueue cacheHolder;
  public final ResponseProvider responseProvider;
  public final String key;

  public SecondaryProvider(Context context, Clock clock, ConfigPair configPair, AdResponse adResponse, ReportQueue cacheHolder, ResponseProvider responseProvider, String key) {
    this.context = context;
    this.clock = clock;
    this.configPair = configPair;
    this.adResponse = adResponse;
    this.cacheHolder = cacheHolder;
    this.responseProvider = responseProvider;
    this.key = key;
  }
}
