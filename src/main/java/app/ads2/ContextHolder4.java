/*
 * Holds two lazily created AnalyticsClient instances, each guarded by its own lock, so creating
 * one never blocks the other.
 */
package app.ads2;

import android.content.Context;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

@ParametersAreNonnullByDefault
public final class ContextHolder4 {
  public final Object lockClient;
  @GuardedBy(value="lockClient")
  public AnalyticsClient clientInstance;
  public final Object lockService;
  @GuardedBy(value="lockService")
  public AnalyticsClient serviceInstance;

  /**
   * The first call decides the instance, and the context and config of later calls are ignored.
   * The application context is used when one is available, with the passed context as a fallback.
   * This client is seeded with the session id from AppContext.
   */
  public final AnalyticsClient getServiceInstance(Context context, AdConfig2 config) {
    synchronized (this.lockService) {
      if (this.serviceInstance == null) {
        Context appContext = context.getApplicationContext();

        if (appContext == null)
        {
          appContext = context;
        }

        String sessionId = AppContext.instance.getSessionId();
        AnalyticsClient client = new AnalyticsClient(appContext, config, sessionId);
        this.serviceInstance = client;
      }
      return this.serviceInstance;
    }
  }

  /**
   * Built like getServiceInstance, but seeded with the value of a flag from FlagsHolder instead of
   * a session id.
   */
  public final AnalyticsClient getClientInstance(Context context, AdConfig2 config) {
    synchronized (this.lockClient) {
      if (this.clientInstance == null) {
        Context appContext = context.getApplicationContext();

        if (appContext == null)
        {
          appContext = context;
        }

        Flag<String> flag = Flags2.flag;
        String flagValue = FlagsHolder.instance.flags.get(flag);

        AnalyticsClient client = new AnalyticsClient(appContext, config, flagValue);
        this.clientInstance = client;
      }
      return this.clientInstance;
    }
  }

  public ContextHolder4()
  {
    this.lockClient = new Object();
    this.lockService = new Object();
  }
}
