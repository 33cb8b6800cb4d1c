/*
 * Sends a bundle of default event parameters, together with a callback, to the measurement
 * service. If the client has no service connection, or the remote call fails, it logs an error and
 * drops the parameters.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

import android.os.Bundle;
import android.os.RemoteException;

import common.CommonUtils;

public final class ParamsSender implements Runnable {
    
    public final AppMeasurementImpl    service;
    public final Bundle                         params;
    public final ConfigResult                      callback;
    
    @Override
    public final void run() {
        AppMeasurementImpl clientRef = service;
        // The service is read once, so the null check and the call below both use the same
        // reference.
        ConsentService svc = clientRef.service;
        
        if (svc == null) {
            clientRef.manager.getLogger().errorLogger.log("Failed to send default event parameters to service");
        } else {
            try {
                // A null callback throws here before the remote call is made, and only
                // RemoteException is caught below.
                CommonUtils.checkNotNull(this.callback);
                svc.applyBundle(this.params, this.callback);
            } catch (RemoteException exception) {
                clientRef.manager.getLogger().errorLogger.log("Failed to send default event parameters to service", exception);
            }
        }
    }
    
    public ParamsSender(AppMeasurementImpl client, ConfigResult callback, Bundle params) {
        this.service  = client;
        this.callback = callback;
        this.params   = params;
    }
}
