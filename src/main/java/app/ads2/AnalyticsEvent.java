package app.ads2;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Logs a named event with its bundle under the fixed origin "am".
 */
public final class AnalyticsEvent implements AdEventListener2 {
    public final String name;
    public final Bundle params;

    @Override
    public final void addEvents(AppMeasurementService client) throws RemoteException {
        client.logEvent("am", this.name, this.params);
    }

    public AnalyticsEvent(String str, Bundle bundle) {
        this.name = str;
        this.params = bundle;
    }
}
