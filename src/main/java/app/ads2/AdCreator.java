package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import logging.AdLog;

/**
 * Makes one ads-service object in one of three ways: through the ads service's loader, from the
 * locally loaded module, or as a plain local fallback (BannerCreator's NoopAdView).
 */
public abstract class AdCreator {
    public abstract Object createFromService(AdLoaderService adLoaderService) throws RemoteException;

    public abstract Object createLocal() throws RemoteException;

    public abstract Object createFallback();

    /**
     * The ads client is built into the app, so no loader service is bound: the object comes from
     * the local module, and a failed or empty load (or fallbackOnly) gives the fallback.
     */
    public final Object create(Context context, boolean fallbackOnly) {
        Object created = null;
        if (!fallbackOnly) {
            try {
                created = createLocal();
            } catch (RemoteException e) {
                AdLog.logWarning("Cannot invoke local loader using ClientApi class.", e);
            }
        }
        return created != null ? created : createFallback();
    }
}
