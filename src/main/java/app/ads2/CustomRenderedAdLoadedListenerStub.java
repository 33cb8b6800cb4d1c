/*
 * Binder stub base whose asInterface turns an IBinder into a SizeProvider, and returns null for a
 * null binder.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomRenderedAdLoadedListenerStub extends AbstractStub implements SizeProvider {
    protected CustomRenderedAdLoadedListenerStub() {
        super("com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
    }

    public static SizeProvider asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // This descriptor must match the constructor's. A local object attached under it is
        // returned directly, and any other binder is wrapped in
        // CustomRenderedAdLoadedListenerProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
        if (queryLocalInterface instanceof SizeProvider) {
            return (SizeProvider) queryLocalInterface;
        }
        return new CustomRenderedAdLoadedListenerProxy(iBinder);
    }
}
