/*
 * Binder proxy bound to the media content changed listener descriptor. It adds no calls of its
 * own.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public final class MediaContentListenerProxy extends BinderProxy implements IInterface {
    public MediaContentListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener");
    }
}
