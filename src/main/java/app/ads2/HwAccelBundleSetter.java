package app.ads2;

import android.os.Bundle;

/** Writes whether the ad's window is hardware accelerated; nothing when that is not known. */
public final class HwAccelBundleSetter implements SignalWriter {
    public final Boolean hardwareAccelerated;

    public HwAccelBundleSetter(Boolean hardwareAccelerated) {
        this.hardwareAccelerated = hardwareAccelerated;
    }

    @Override
    public void accept(Object o) {
        Bundle bundle = (Bundle) o;
        if (this.hardwareAccelerated != null) {
            bundle.putBoolean("hw_accel", this.hardwareAccelerated.booleanValue());
        }
    }
}
