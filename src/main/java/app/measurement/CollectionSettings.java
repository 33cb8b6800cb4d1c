/*
 * Holds the collection settings taken from an optional InitOptions, together with the application
 * context and session id. With no options, collection stays enabled, the timeout is 0 and the
 * identifiers stay null.
 */
package app.measurement;

import android.content.Context;
import android.os.Bundle;
import app.common.Preconditions;
import app.config.InitOptions;

public final class CollectionSettings {

  public boolean dataCollectionEnabled = true;
  public final Context appContext;
  public Boolean dataCollectionDefault;
  public String gmpAppId;
  public String appInstanceId;
  public final Long sessionId;
  public String firebaseInstanceId;
  public long sessionTimeout;
  public String remoteConfigVersion;
  public InitOptions settings;

  public CollectionSettings(Context appContext, InitOptions settings, Long sessionId) {
    Preconditions.checkNotNull(appContext);
    // The application context is kept rather than the caller's context. Both must be non-null or
    // the precondition check fails.
    Context applicationContext = appContext.getApplicationContext();
    Preconditions.checkNotNull(applicationContext);

    this.appContext = applicationContext;
    this.sessionId = sessionId;
    if (settings != null) {
      this.settings = settings;
      gmpAppId = settings.gmpAppId;
      appInstanceId = settings.appInstanceId;
      firebaseInstanceId = settings.firebaseInstanceId;
      dataCollectionEnabled = settings.dataCollectionEnabled;
      sessionTimeout = settings.timeoutMillis;
      remoteConfigVersion = settings.remoteConfigVersion;
      Bundle defaults = settings.extras;
      if (defaults != null) {
        // Set only when extras exist, and a missing key reads as true. Without extras this field
        // stays null.
        dataCollectionDefault = defaults.getBoolean("dataCollectionDefaultEnabled", true);
      }
    }
  }
}
