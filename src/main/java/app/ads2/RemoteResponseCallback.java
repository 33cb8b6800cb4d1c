/*
 * Mediation loader callback that converts an ad error into response info and registers it with the
 * remote signal service kept from the constructor.
 */
package app.ads2;

import android.os.RemoteException;

import ads.display.RemoteAdService;
import ads.mediation.MediationAdLoader;
import ads.util.Preconditions;
import app.ads.AdError;

public final class RemoteResponseCallback implements MediationAdLoader<Object, Object> {

	public final RemoteSignalService remote;

	public RemoteResponseCallback(MediationHost mediator, RemoteSignalService remote, RemoteAdService adService) {
		this.remote = remote;
	}

	@Override
	public void setCallback(AdError error) {
		try {
			remote.register(error.toResponseInfo());
		} catch (RemoteException e) {
			// A RemoteException is logged with an empty message and not rethrown, so the caller
			// never sees it.
			Preconditions.logException("", e);
		}
	}

}
