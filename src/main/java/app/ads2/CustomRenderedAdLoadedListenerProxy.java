package app.ads2;

import android.os.IBinder;

/**
 * Client proxy for a remote IOnCustomRenderedAdLoadedListener (the interface names no calls).
 */
public final class CustomRenderedAdLoadedListenerProxy extends ParcelTransport implements SizeProvider {
    public CustomRenderedAdLoadedListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
    }
}
