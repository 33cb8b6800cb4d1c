/*
 * Binder interface with one call that delivers an ad template result.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdResponseCallback extends IInterface {
	void onResult(AdTemplate adView) throws RemoteException;
}
