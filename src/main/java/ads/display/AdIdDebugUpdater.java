/*
 * Once scheduled through DeferredTask on the default pool, asks AdIdClient whether the ad ID is
 * fake for debug logging. It then enables debug logging under DebugLogState.lock and sets verbose
 * to that answer.
 */
package ads.display;

import android.content.Context;

import app.identity.AdIdClient;
import ads.DebugLogState;
import app.parcel.ParcelException;
import app.parse.AppLogs;

import java.io.IOException;

/** Updates the debug logging enablement after querying the {@code fakeAdId} value. */
public final class AdIdDebugUpdater extends DeferredTask {

  public final Context context;

  public AdIdDebugUpdater(Context context) {
    this.context = context;
  }

  @Override
  public void run() {
    // Stays false if the query throws, so a failed lookup still enables logging but leaves verbose
    // off.
    boolean fakeId = false;
    try {
      fakeId = AdIdClient.isAdIdFakeForDebugLogging(context);
    } catch (IOException
        | IllegalStateException
        | ParcelException e) {
      AppLogs.logError(
          "Fail to get isAdIdFakeForDebugLogging", e);
    }
    synchronized (DebugLogState.lock) {
      DebugLogState.enabled = true;
      DebugLogState.verbose = fakeId;
    }
    AppLogs.logInfo(
        (new StringBuilder(43))
            .append("Update ad debug logging enablement as ")
            .append(fakeId)
            .toString());
  }
}
