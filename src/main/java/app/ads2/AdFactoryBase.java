package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import logging.AdLog;

/**
 * Makes one ad object: in this process through the ad manager's loader (fetchAd), through a
 * creator service (loadAd), or, when neither gives one, as an empty placeholder (initialize).
 */
public abstract class AdFactoryBase {
    public abstract Object fetchAd() throws RemoteException;

    public abstract Object initialize();

    public abstract Object loadAd(AdCreatorService service) throws RemoteException;

    /**
     * The ads client is built into the app, so no creator service is bound: the ad comes from the
     * in-process loader, and a failed or empty load (or placeholderOnly) gives the placeholder.
     */
    public final Object create(Context context, boolean placeholderOnly) {
        Object ad = null;
        if (!placeholderOnly) {
            try {
                ad = fetchAd();
            } catch (RemoteException e) {
                AdLog.logWarning("Cannot invoke local loader using ClientApi class.", e);
            }
        }
        return ad != null ? ad : initialize();
    }
}
