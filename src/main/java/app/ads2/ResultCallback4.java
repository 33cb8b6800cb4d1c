/*
 * Forwards a mediation load failure to a response handler as response info. A RemoteException from
 * the handler is logged rather than thrown, so the caller never sees it.
 */
package app.ads2;

import android.os.RemoteException;
import app.ads.AdError;
import ads.mediation.MediationAdLoader;
import app.parse.AppLogs;

public final class ResultCallback4 implements MediationAdLoader<Object, Object> {
    public final ResponseHandler handler;

    public ResultCallback4(ResponseHandler adCallback, AdCallback adapterListener) {
        this.handler = adCallback;
    }

    @Override
    public final void setCallback(AdError failure) {
        try {
            this.handler.handle(failure.toResponseInfo());
        } catch (RemoteException e) {
            AppLogs.logError("", e);
        }
    }
}
