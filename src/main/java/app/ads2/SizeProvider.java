package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The listener for custom-rendered ads (IOnCustomRenderedAdLoadedListener) that the ad view and
 * the custom-render loaders are given.
 */
public interface SizeProvider extends IInterface {
    /** Hands the custom-rendered ad (its view callbacks, base URL and content) to the listener. */
    void log(ClearcutEvent ad) throws RemoteException;
}
