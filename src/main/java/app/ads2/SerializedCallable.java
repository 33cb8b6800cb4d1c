/*
 * Produces an InspectorExtrasWriter from the test-mode network extras in the shared config,
 * resetting them once they have expired. All reading and resetting happens while holding the
 * config's lock.
 */
package app.ads2;

import ads.signals.AdsComponents;

import java.util.concurrent.Callable;

public final class SerializedCallable implements Callable {
  public final TaskResultProvider provider;

  public SerializedCallable(TaskResultProvider provider) {
    this.provider = provider;
  }

  @Override
  public final Object call() {
    AdInspectorController ai;
    // Stays empty unless the flag is on, test mode is set and unexpired extras other than "{}"
    // exist.
    String str = "";
    ai = this.provider.config;
    // Locking the config keeps the expiry check, the reset and the read atomic against other code
    // that synchronizes on the same object.
    synchronized (ai) {
      if (FlagsHolder.instance.flags.get(Flags2.networkExtrasEnabled).booleanValue()) {
        if (ai.isTestMode) {
          // Expiry is compared in whole seconds. With an expiry of 1000 and a wall time of
          // 1,000,500 ms, 1000 < 1000 is false, so the extras are still used during that second.
          if (ai.networkExtrasExpirationSecs < AdsComponents.instance.appExecutor.wallTimeMillis() / 1000) {
            // Expired extras are cleared to "{}" and the result stays empty.
            ai.networkExtras = "{}";
          } else if (!ai.networkExtras.equals("{}")) {
            str = ai.networkExtras;
          }
        }
      }

      return new InspectorExtrasWriter(str);
    }
  }
}
