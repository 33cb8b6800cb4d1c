package app.ads2;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import ads.signals.AdsComponents;

/**
 * The remote ad request client for one cached ad stream: once connected it asks the service to
 * load the ad of listener (the request set by CachedStreamLoader) and the result receives its
 * stream.
 */
public final class ClientConfig extends RemoteAdRequester {

    public ClientConfig(Context context) {
        Looper looper = AdsComponents.instance.sessionStore.create();
        requester = new RemoteClient(context, looper, this, this);
    }

    @Override
    public final void onConnected2(Bundle bundle) {
        synchronized (lock) {
            if (!destroyed) {
                destroyed = true;
                try {
                    requester.getTask().loadAd(listener, new FileDescriptorCallback(this));
                } catch (RemoteException | IllegalArgumentException e) {
                    result.setException(new BoundedIntHolder(1));
                } catch (Throwable e) {
                    AdsComponents.instance.networkClient.reportError(e, "ClientConfig.onConnected");
                    result.setException(new BoundedIntHolder(1));
                }
            }
        }
    }
}
