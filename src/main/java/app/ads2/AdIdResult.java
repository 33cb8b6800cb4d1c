package app.ads2;

import android.os.Bundle;

import app.identity.AdIdClient;

/**
 * Writes the advertising id signals: the id and its limit-ad-tracking flag when the id was read,
 * else the fallback id when one is given; nothing when neither is known.
 */
public final class AdIdResult implements SignalWriter {
    public final AdIdClient.IdInfo info;
    public final String fallbackId;

    public AdIdResult(AdIdClient.IdInfo info, String fallbackId) {
        this.info = info;
        this.fallbackId = fallbackId;
    }

    @Override
    public void accept(Object o) {
        Bundle bundle = (Bundle) o;
        if (this.info != null && this.info.id != null) {
            bundle.putString("ad_id", this.info.id);
            bundle.putBoolean("limit_ad_tracking", this.info.limitAdTrackingEnabled);
        } else if (this.fallbackId != null) {
            bundle.putString("ad_id", this.fallbackId);
        }
    }
}
