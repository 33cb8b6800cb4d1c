package app.ads2;

import android.os.IBinder;

/**
 * The should-delay-banner-rendering option of an ad request: the binder of the publisher's
 * listener, if one was set. The request path carries none yet, so value stays null and the
 * delayed-banner loader (AsyncTaskRunner) does not take the request.
 */
public final class BannerDelayOption {
    public IBinder value;

    /** The listener's binder, or null when the request set none. */
    public final IBinder getValue() {
        return this.value;
    }

    /** The listener behind the binder, or null when the request set none. */
    public final RemoteEventCallback getParams() {
        IBinder binder = this.value;
        return binder == null ? null : ShouldDelayBannerStub.asInterface(binder);
    }
}
