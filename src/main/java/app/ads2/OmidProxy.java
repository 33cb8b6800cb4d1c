/*
 * Client proxy tying a remote binder to the Open Measurement interface's descriptor.
 */
package app.ads2;

import android.os.IBinder;

public final class OmidProxy extends BinderProxy implements OmidInterface {
    public OmidProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.omid.IOmid");
    }
}
