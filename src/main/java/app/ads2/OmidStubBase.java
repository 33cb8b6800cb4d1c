/*
 * Abstract binder stub for the IOmid interface. asInterface returns null for a null binder, the
 * same-process instance when the binder holds one, and otherwise a proxy over the binder.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base implementation of the abstract interface.
 */
public abstract class OmidStubBase extends AbstractStub implements OmidInterface {
    public static OmidInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.omid.IOmid");
        if (local instanceof OmidInterface) {
            return (OmidInterface) local;
        }
        return new OmidProxy(binder);
    }

    protected OmidStubBase() {
        super("com.google.android.gms.ads.omid.IOmid");
    }
}
