package app.ads2;

import android.os.IBinder;

/** Reaches a mute-this-ad listener in another process. */
public final class RemoteCallbackProxy extends BinderProxy implements RemoteCallback2 {
    public RemoteCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }
}
