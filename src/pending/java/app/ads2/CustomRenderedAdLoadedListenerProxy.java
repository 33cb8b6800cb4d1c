package app.ads2;

import android.os.IBinder;

/** Client side of a remote IOnCustomRenderedAdLoadedListener. */
public final class CustomRenderedAdLoadedListenerProxy extends BinderProxy implements SizeProvider {
    public CustomRenderedAdLoadedListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
    }
}
