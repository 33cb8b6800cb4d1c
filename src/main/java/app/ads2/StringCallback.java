package app.ads2;

import android.os.RemoteException;

public final class StringCallback implements AdEventListener2 {
    public final String message;

    public StringCallback(String message) {
        this.message = message;
    }

    @Override
    public final void onEvent(AppMeasurementService service) throws RemoteException {
        service.unregisterListener(message);
    }
}
