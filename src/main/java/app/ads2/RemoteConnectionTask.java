/*
 * Remote task that, once its client connects, sends a single request chosen by connectionMode and
 * reports outcomes through the inherited result. Every failure path sets result to a
 * BoundedIntHolder(1) exception, including connection failure.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import ads.signals.AdsComponents;
import app.parcel.ConnectionResult;
import app.parse.AppLogs;

public final class RemoteConnectionTask extends RemoteAdRequester {
    public int connectionMode = 1;
    public String remoteUrl;

    public RemoteConnectionTask(Context context) {
        Looper looper = AdsComponents.instance.sessionStore.create();
        // The client gets this object as both of its callback arguments, so onConnected2 and
        // onResult arrive here.
        requester = new RemoteClient(context, looper, this, this);
    }

    @Override
    public final void onConnected2(Bundle bundle) {
        synchronized (lock) {
            // The destroyed flag, checked and set under lock, lets the request be sent at most
            // once even if onConnected2 runs again.
            if (!destroyed) {
                destroyed = true;
                try {
                    // Mode 2 loads via listener, mode 3 loads remoteUrl. The default mode 1, and
                    // any other value, fails immediately.
                    if (connectionMode == 2) {
                        requester.getTask().loadAd(listener, new FileDescriptorCallback(this));
                    } else if (connectionMode == 3) {
                        requester.getTask().loadUrl(remoteUrl, new FileDescriptorCallback(this));
                    } else {
                        result.setException(new BoundedIntHolder(1));
                    }
                } catch (RemoteException | IllegalArgumentException e) {
                    result.setException(new BoundedIntHolder(1));
                } catch (Throwable e) {
                    // Other throwables are reported with a tag through networkClient before result
                    // is failed.
                    AdsRuntime client = AdsComponents.instance.networkClient;
                    client.reportError(e,
                            "RemoteUrlAndCacheKeyClientTask.onConnected");
                    result.setException(new BoundedIntHolder(1));
                }
            }
        }
    }

    @Override
    public final void onResult(ConnectionResult result) {
        AppLogs.warn("Cannot connect to remote service, fallback to local instance.");
        this.result.setException(new BoundedIntHolder(1));
    }
}
