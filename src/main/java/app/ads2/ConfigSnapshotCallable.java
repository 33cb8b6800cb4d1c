/*
 * Shared Callable that reads the advertising id under the device info lock and returns it,
 * together with the limit-ad-tracking flag, wrapped in a new BundleGctWriter.
 */
package app.ads2;

import ads.display.DeviceInfo;
import ads.signals.AdsComponents;
import java.util.concurrent.Callable;

public final class ConfigSnapshotCallable implements Callable {
    public static final Callable instance = new ConfigSnapshotCallable();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DeviceInfo deviceInfo = AdsComponents.instance.deviceInfo;
        String advertisingId;
        synchronized (deviceInfo.lock) {
            advertisingId = deviceInfo.advertisingId;
        }
        return new BundleGctWriter(advertisingId, AdsComponents.instance.deviceInfo.isLimitAdTrackingEnabled());
    }
}
