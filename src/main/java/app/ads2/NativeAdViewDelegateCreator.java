package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

import app.remote.StubBase;

public final class NativeAdViewDelegateCreator extends StubBase {
    public NativeAdViewDelegateCreator() {
        super("com.google.android.gms.ads.NativeAdViewDelegateCreatorImpl");
    }

    @Override
    public final Object asInterface(IBinder iBinder) {
        NativeAdViewDelegateCreatorProxy nativeAdViewDelegateCreatorProxy;
        if (iBinder == null) {
            nativeAdViewDelegateCreatorProxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
            if (queryLocalInterface instanceof NativeAdViewDelegateCreatorProxy) {
                nativeAdViewDelegateCreatorProxy = (NativeAdViewDelegateCreatorProxy) queryLocalInterface;
            } else {
                nativeAdViewDelegateCreatorProxy = new NativeAdViewDelegateCreatorProxy(iBinder);
            }
        }
        return nativeAdViewDelegateCreatorProxy;
    }
}
