package app.ads2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import ads.display.AdHandler;
import ads.display.ConfigManager;
import ads.signals.AdsComponents;
import app.parse.CrashReporter;

/**
 * Runs a task at once when called on the main thread, otherwise posts it there.
 * A crash on the main thread is reported (if enabled) and then rethrown.
 */
public final class MainThreadExecutor implements Executor {

  public final Handler handler = new AdHandler(Looper.getMainLooper());

  @Override
  public final void execute(Runnable runnable) {
    // On the main thread the task runs inline and has finished when execute returns. From any
    // other thread it is queued.
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      try {
        runnable.run();
      } catch (Throwable e) {
        AdsComponents componentHost = AdsComponents.instance;
        ConfigManager telemetry = componentHost.dataStore;
        Context context = componentHost.networkClient.appContext;
        // Without a context, nothing is reported.
        if (context != null) {
          boolean reportEnabled;
          try {
            // If reading the flag throws IllegalStateException, reporting is treated as disabled.
            reportEnabled = AdFlags.reportCrashes.get().booleanValue();
          } catch (IllegalStateException unused) {
            reportEnabled = false;
          }
          if (reportEnabled) {
            CrashReporter.addToDropBox(context, e);
          }
        }
        // The throwable is always rethrown after the optional report, so the crash still
        // propagates.
        throw e;
      }
    } else {
      this.handler.post(runnable);
    }
  }
}
