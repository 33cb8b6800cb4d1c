/*
 * Passes the held result to the owner's consent service through resetConsent, then schedules the
 * upload timer. It logs a warning when the service is null and an error on RemoteException.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

import android.os.RemoteException;
import app.common.Preconditions;

public final class SetMeasurementEnabledTask implements Runnable {
  public final AppMeasurementImpl owner;
  public final ConfigResult enabled;

  @Override
  public final void run() {
    ConsentService consentService = owner.service;
    if (consentService == null) {
      owner.manager.getLogger().warnLogger.log("Failed to send measurementEnabled to service");
      return;
    }
    try {
      // A null result fails this check before any remote call. The timer is scheduled only after
      // resetConsent returns without throwing.
      Preconditions.checkNotNull(enabled);
      consentService.resetConsent(enabled);
      owner.scheduleUploadTimer();
    } catch (RemoteException e) {
      owner.manager.getLogger().errorLogger.log("Failed to send measurementEnabled to the service", e);
    }
  }

  public SetMeasurementEnabledTask(AppMeasurementImpl appMeasurement, ConfigResult result) {
    this.owner = appMeasurement;
    this.enabled = result;
  }
}
