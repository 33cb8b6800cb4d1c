/*
 * Base for the receiving end of the metadata-listener binder interface. asInterface turns a
 * received binder into a ResultCallback2: null stays null, an object already in this process is
 * returned as is, and a remote binder is wrapped in an AdMetadataListenerProxy.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdMetadataListenerStub2 extends AbstractStub implements ResultCallback2 {

    protected AdMetadataListenerStub2() {
        super("com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    public static ResultCallback2 asInterface(IBinder binder) {
        ResultCallback2 proxy;
        if (binder == null) {
            proxy = null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdMetadataListener");
            if (iInterface instanceof ResultCallback2) {
                proxy = (ResultCallback2) iInterface;
            } else {
                proxy = new AdMetadataListenerProxy(binder);
            }
        }
        return proxy;
    }
}
