/*
 * Runnable that, when run, asks the shared timer component to launch an overlay with the request's
 * context and the stored overlay info, passing true as the third argument.
 */
package app.ads2;

import overlay.Clock;
import ads.signals.AdsComponents;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class OverlayLaunchTask implements Runnable {
    public final OverlayRequest overlayRequest;
    public final AdOverlayInfoParcel overlayInfo;

    public OverlayLaunchTask(OverlayRequest request, AdOverlayInfoParcel overlayInfo) {
        this.overlayRequest = request;
        this.overlayInfo = overlayInfo;
    }

    @Override
    public final void run() {
        Clock timer = AdsComponents.instance.timer;
        timer.launch(overlayRequest.context, overlayInfo, true);
    }
}
