package app.ads2;

import android.os.RemoteException;

/**
 * Tells the measurement proxy that the ad unit's exposure begins (StringCallback ends it).
 */
public final class BeginExposureTask implements AdEventListener2 {
    public final String adUnitId;

    public BeginExposureTask(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onEvent(AppMeasurementService service) throws RemoteException {
        service.clearUserProperty(adUnitId);
    }
}
