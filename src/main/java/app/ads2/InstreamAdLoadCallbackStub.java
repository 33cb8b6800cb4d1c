/*
 * Base stub for the instream ad load callback Binder interface, with a helper that turns a raw
 * binder into that interface.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InstreamAdLoadCallbackStub extends AbstractStub implements SessionCallbackInterface {
	public static SessionCallbackInterface asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		// A binder living in this process returns its own object so calls go direct; a remote
		// binder is wrapped in a proxy that marshals each call, and null stays null.
		IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.instream.client.IInstreamAdLoadCallback");
		if (iface instanceof SessionCallbackInterface) {
			return (SessionCallbackInterface) iface;
		}
		return new InstreamAdLoadCallbackProxy(binder);
	}

	protected InstreamAdLoadCallbackStub() {
		super("com.google.android.gms.ads.internal.instream.client.IInstreamAdLoadCallback");
	}
}
