package app.ads2;

import android.os.Bundle;

/** Writes the Firebase app ids into the signals; an id not known is left out. */
public final class AdInfoSignal implements SignalWriter {
    public final String gmpAppId;
    public final String appInstanceId;

    public AdInfoSignal(String gmpAppId, String appInstanceId) {
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
    }

    @Override
    public void accept(Object o) {
        Bundle bundle = (Bundle) o;
        if (this.gmpAppId != null) {
            bundle.putString("gmp_app_id", this.gmpAppId);
        }
        if (this.appInstanceId != null) {
            bundle.putString("app_instance_id", this.appInstanceId);
        }
    }
}
