/*
 * Wraps the base message handler so failures during dispatch get reported. handleMessage2 rethrows
 * any Throwable, first adding it to the drop box when the crash-reporting flag is on.
 * handleMessage swallows exceptions after logging them through Logger3.
 */
package ads.display;

import app.ads2.Flags2;
import app.ads2.FlagsHolder;
import android.content.Context;
import android.os.Looper;
import android.os.Message;

import ads.signals.AdsComponents;
import app.ads2.AdsRuntime;
import app.ads2.Logger3;
import app.ads2.MessageHandler;
import app.parse.CrashReporter;

/**
 * Handler that reports failures thrown while processing messages.
 */
public final class AdHandler extends MessageHandler {

  public AdHandler(Looper looper) {
    super(looper);
  }

  @Override
  public void handleMessage2(Message message) {
    boolean reportCrashes;
    try {
      super.handleMessage2(message);
      return;
    } catch (Throwable throwable) {
      AdsComponents holder = AdsComponents.instance;
      ConfigManager manager = holder.dataStore;
      Context context = holder.networkClient.appContext;
      // Reporting stays off when there is no application context or when reading the flag throws
      // IllegalStateException; the throwable is still rethrown in both cases.
      reportCrashes = false;
      if (context != null) {
        try {
          if (FlagsHolder.instance.flags.get(Flags2.reportCrashes)) {
            reportCrashes = true;
          }
        } catch (IllegalStateException e) {
          // Ignore.
        }
      }
      if (reportCrashes) {
        CrashReporter.addToDropBox(context, throwable);
      }
      throw throwable;
    }
  }

  @Override
  public void handleMessage(Message message) {
    try {
      super.handleMessage(message);
    } catch (Exception e) {
      AdsRuntime runtime = AdsComponents.instance.networkClient;
      Logger3.getLogger(runtime.appContext, runtime.adConfig)
          .logException(e, "AdMobHandler.handleMessage");
    }
  }
}
