package app.ads2;

import android.content.Context;
import android.os.RemoteException;

/**
 * Makes the ad manager of one format (1 = banner, 2 = interstitial, 4 = app open) for an ad size
 * and unit. The ads module that holds the managers is not in the app: its stand-in
 * (stubs/java/adsmodule) makes them.
 */
public final class AdManagerLoader {
    public final IAdCallback3 createAd(Context context, AdLayoutParams size, String adUnitId, AdServiceInterface adapterCreator, int format) throws RemoteException {
        return new adsmodule.AdServerAdManager(context, adUnitId, format);
    }
}
