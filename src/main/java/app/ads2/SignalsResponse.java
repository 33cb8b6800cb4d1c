package app.ads2;

import android.os.Bundle;

/** Writes the request's ad unit and the wall time at which its signals were collected. */
public final class SignalsResponse implements SignalWriter {
    public final MediaConfig config;
    public final long timestamp;

    public SignalsResponse(MediaConfig config, long timestamp) {
        this.config = config;
        this.timestamp = timestamp;
    }

    @Override
    public final void accept(Object target) {
        Bundle bundle = (Bundle) target;
        bundle.putString("ad_unit_id", this.config.adUnitId);
        bundle.putLong("signals_ts", this.timestamp);
    }
}
