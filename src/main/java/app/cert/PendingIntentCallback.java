package app.cert;

import android.app.PendingIntent;
import android.os.Bundle;

import app.parcel.ConnectionResult;

/** Turns a connection status code into a {@link ConnectionResult}. */
public abstract class PendingIntentCallback extends ListenerHolder {

  public final ServiceClient client;
  public final int statusCode;
  public final Bundle resolutionExtras;

  public PendingIntentCallback(ServiceClient client, int statusCode, Bundle resolutionExtras) {
    super(client, true);
    this.client = client;
    this.statusCode = statusCode;
    this.resolutionExtras = resolutionExtras;
  }

  @Override
  public final void notifyListener(Object resultCode) {

    ConnectionResult connectionResult = null;
    // A nonzero status is reported as it is, with the "pendingIntent" entry of resolutionExtras
    // when present; null extras give a null intent.
    if (statusCode != 0) {
      client.setState(1, null);
      PendingIntent pendingIntent =
          resolutionExtras != null ? (PendingIntent) resolutionExtras.getParcelable("pendingIntent") : null;
      connectionResult = new ConnectionResult(statusCode, pendingIntent);
    } else if (shouldFinish()) {
      return;
    } else {
      client.setState(1, null);
      connectionResult = new ConnectionResult(8, null);
    }

    setResult(connectionResult);
  }

  /** Called during notifyListener when the status code is 0. Return true to halt further processing. */
  public abstract boolean shouldFinish();

  /** Receives the resulting {@link ConnectionResult}. */
  public abstract void setResult(ConnectionResult result);
}
