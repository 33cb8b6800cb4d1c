package app.ads2;

import android.os.RemoteException;

/** Tells the measurement service that an ad unit's exposure begins (StringCallback tells it ends). */
public final class BeginExposureTask implements AdEventListener2 {
    public final String adUnitId;

    public BeginExposureTask(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onEvent(AppMeasurementService service) throws RemoteException {
        // AppMeasurementService's other String call next to unregisterListener (endAdUnitExposure).
        service.clearUserProperty(this.adUnitId);
    }
}
