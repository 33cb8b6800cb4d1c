/*
 * Reports whether the ad's surface is hardware accelerated, returned as an HwAccelBundleSetter
 * holding true, false or null. The banner check runs first when its flag is on, a container exists
 * and "banner" is requested. Otherwise the native check applies when its flag is on and "native"
 * is requested.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Window;

import java.util.concurrent.Callable;

public final class NativeAdWindowChecker implements Callable {
    public final BannerSignalProvider input;

    public NativeAdWindowChecker(BannerSignalProvider input) {
        this.input = input;
    }

    @Override
    public final Object call() {
        BannerSignalProvider bannerSignalProvider = this.input;
        Flag<Boolean> feature = Flags2.bannerHwAccel;
        Boolean hardwareAccelerated = null;
        // The banner path asks the container directly and takes precedence over the native path
        // when both formats are requested.
        if(FlagsHolder.instance.flags.get(feature).booleanValue() && bannerSignalProvider.container != null && bannerSignalProvider.requiredNames.contains("banner")) {
            return new HwAccelBundleSetter(bannerSignalProvider.container.isHardwareAccelerated());
        }

        if(FlagsHolder.instance.flags.get(Flags2.nativeHwAccel).booleanValue() && bannerSignalProvider.requiredNames.contains("native")) {
            Context context = bannerSignalProvider.context;
            // Only an Activity context has a window and activity info to inspect; any other
            // context gives null.
            if((context instanceof Activity)) {
                Window window = ((Activity)context).getWindow();
                // 0x1000000 is FLAG_HARDWARE_ACCELERATED on the window
                if(window != null && (window.getAttributes().flags & 16777216) != 0) {
                    return new HwAccelBundleSetter(Boolean.TRUE);
                }

                try {
                    // 0x200 is FLAG_HARDWARE_ACCELERATED on the activity info
                    hardwareAccelerated = (((Activity)context).getPackageManager().getActivityInfo(((Activity)context).getComponentName(), 0).flags & 512) != 0;

                    // Here the result is false when the activity entry lacks the flag.
                    return new HwAccelBundleSetter(hardwareAccelerated);
                }
                catch(PackageManager.NameNotFoundException ignored) {
                }

                // A NameNotFoundException from the lookup leaves the result null.
                return new HwAccelBundleSetter(null);
            }

            return new HwAccelBundleSetter(null);
        }

        // Null also covers both flags being off or neither format being requested.
        return new HwAccelBundleSetter(null);
    }
}
