package app.ads2;

import android.os.Bundle;

/** Writes the ad-measurement bridge's version into the signals; nothing when it was not read. */
public final class AdFormatCheckResult implements SignalWriter {
    public final String omidVersion;

    public AdFormatCheckResult(String omidVersion) {
        this.omidVersion = omidVersion;
    }

    @Override
    public void accept(Object o) {
        if (this.omidVersion != null) {
            ((Bundle) o).putString("omid_version", this.omidVersion);
        }
    }
}
