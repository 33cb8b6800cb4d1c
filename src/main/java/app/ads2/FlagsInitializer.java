/*
 * Runs the one-time flag setup on the first produce call: stores the application context and its
 * manifest metadata, opens a shared preferences file and listens for its changes, then installs a
 * settings reader backed by that state. Once setup succeeds, later calls skip the lock and return
 * null at once. Waiters are released through the ready gate whether or not setup succeeds.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.parcel.PlayServicesCore;
import wrappers.PackageManagerAccess;

/** Initializes the flag state once: app metadata, shared preferences and the settings reader. */
public final class FlagsInitializer implements Producer {
  public final Context context;

  public FlagsInitializer(Context context) {
    this.context = context;
  }

  @Override
  public Object produce() {
    Context context = this.context;
    Flag<String> flags = Flags2.initialFlag;
    FlagsState instance = FlagRegistry.instance.flagsState;
    // Checked again inside the lock so two threads racing past the first check run the setup only
    // once.
    if (!instance.initialized) {
      synchronized (instance.lock) {
        if (!instance.initialized) {
          if (!instance.inProgress) {
            instance.inProgress = true;
          }
          Context appContext;
          // Falls back to the given context when it has no application context.
          if (context.getApplicationContext() == null) {
            appContext = context;
          } else {
            appContext = context.getApplicationContext();
          }
          instance.appContext = appContext;
          try {
            instance.metaData =
                PackageManagerAccess.of(appContext)
                    .getApplicationInfo(instance.appContext.getPackageName(),
                        PackageManager.GET_META_DATA)
                    .metaData;
          } catch (PackageManager.NameNotFoundException | NullPointerException ignore) {
            // Metadata is optional.
          }
          try {
            // Prefer the resolved host context, then the application context.
            Context hostContext = PlayServicesCore.getPlayContext(context);
            // Preferences come from the resolved host context when there is one, else the
            // application context, else the given context.
            if (hostContext != null || (hostContext = context.getApplicationContext()) != null) {
              context = hostContext;
            }
            FlagSource flagSource = FlagRegistry.instance.flagSource;
            SharedPreferences prefs1 =
                context.getSharedPreferences("google_ads_flags", 0);
            instance.preferences = prefs1;
            if (prefs1 != null) {
              prefs1.registerOnSharedPreferenceChangeListener(instance);
            }

            SharedPrefsSettingsReader newSettings = new SharedPrefsSettingsReader(instance);
            SettingsHolder.reader.set(newSettings);

            instance.open();
            // initialized is set only after the reader is installed and the state opened, so an
            // exception above leaves it false and a later call retries the setup.
            instance.initialized = true;
          } finally {
            instance.inProgress = false;
            instance.ready.open();
          }
        }
      }
    }
    return null;
  }
}
