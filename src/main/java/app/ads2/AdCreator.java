package app.ads2;

import android.os.RemoteException;

/**
 * Makes one ads-service object in one of three ways: through the ads service's loader, from the
 * locally loaded module, or as a plain local fallback (BannerCreator's NoopAdView).
 */
public abstract class AdCreator {
    public abstract Object createFromService(AdLoaderService adLoaderService) throws RemoteException;

    public abstract Object createLocal() throws RemoteException;

    public abstract Object createFallback();
}
