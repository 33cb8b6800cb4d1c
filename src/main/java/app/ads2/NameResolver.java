/*
 * Remote call that returns the service's GMP app id, otherwise the current screen name, otherwise
 * an empty string, so it never returns null.
 */
package app.ads2;

import android.os.RemoteException;

public final class NameResolver implements RemoteCall {
    public static final RemoteCall INSTANCE = new NameResolver();

    @Override // app.ads2.RemoteCall
    public final Object execute(AppMeasurementService appMeasurementService) throws RemoteException {
        String gmpAppId = appMeasurementService.getGmpAppId();
        if (gmpAppId != null) {
            return gmpAppId;
        }
        String currentScreenName = appMeasurementService.getCurrentScreenName();
        return currentScreenName != null ? currentScreenName : "";
    }
}
