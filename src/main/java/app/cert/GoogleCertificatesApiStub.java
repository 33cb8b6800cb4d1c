/*
 * Base for local implementations of GoogleCertificatesApi, registered under the interface
 * descriptor string; the static asInterface turns an IBinder into a usable GoogleCertificatesApi.
 */
package app.cert;

import android.os.IBinder;
import android.os.IInterface;

import app.ipc.RemoteInterfaceStub;

public abstract class GoogleCertificatesApiStub extends RemoteInterfaceStub implements GoogleCertificatesApi {

    public static GoogleCertificatesApi asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        // A same-process implementation found under the descriptor is returned as is; any other
        // binder is wrapped in a GoogleCertificatesClient.
        return (queryLocalInterface == null || !(queryLocalInterface instanceof GoogleCertificatesApi)) ? new GoogleCertificatesClient(iBinder) : (GoogleCertificatesApi) queryLocalInterface;
    }

    protected GoogleCertificatesApiStub() {
        super("com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

}
