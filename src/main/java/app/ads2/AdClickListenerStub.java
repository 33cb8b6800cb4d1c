/*
 * Receives ad-click notifications either as a binder transaction under the IAdClickListener
 * descriptor or as a direct onResult call, and forwards both to the wrapped listener's
 * onAdClicked.
 */
package app.ads2;

import android.os.Parcel;

public final class AdClickListenerStub
        extends AbstractStub
        implements ResultCallback10 {
    public final Continuable listener;

    @Override
    public final boolean dispatchTransact(int code, Parcel src, Parcel dst, int flags) {
        // Only code 1 is handled; any other code returns false so the caller treats it as unknown.
        if (code == 1) {
            listener.onAdClicked();
            dst.writeNoException();
            return true;
        }
        return false;
    }

    @Override
    public final void onResult() {
        listener.onAdClicked();
    }

    public AdClickListenerStub(Continuable listener) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = listener;
    }
}
