package app.ads2;

import android.content.Context;
import android.os.RemoteException;

/**
 * Makes the ad manager of one format (4 = app open) for an ad size and unit. The ads module that
 * holds the managers is not in the app, so it makes none and the caller's placeholder is used.
 */
public final class AdManagerLoader {
    public final IAdCallback3 createAd(Context context, AdLayoutParams size, String adUnitId, AdServiceInterface adapterCreator, int format) throws RemoteException {
        return null;
    }
}
