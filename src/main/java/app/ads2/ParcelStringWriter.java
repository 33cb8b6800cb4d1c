/*
 * Holds one string and passes it, on each event, to unregisterListener of the given target. Any
 * RemoteException propagates to the caller.
 */
package app.ads2;

import android.os.RemoteException;

public final class ParcelStringWriter implements AdEventListener2 {
    public final String value;

    public ParcelStringWriter(String str) {
        this.value = str;
    }

    @Override // app.ads2.AdEventListener2
    public final void onEvent(AppMeasurementService stringEventTarget) throws RemoteException {
        stringEventTarget.unregisterListener(this.value);
    }
}
