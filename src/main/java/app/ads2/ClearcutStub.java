/*
 * Binder stub base for a remote interface with one fixed descriptor string.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ClearcutStub extends AbstractStub implements IResultCallback {
    /**
     * A null binder gives null, and a local object implementing IResultCallback is returned
     * directly. Anything else is wrapped in a ClearcutProxy that forwards calls over the binder.
     */
    public static IResultCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.gass.internal.clearcut.IClearcut");
        if (queryLocalInterface instanceof IResultCallback) {
            return (IResultCallback) queryLocalInterface;
        }
        return new ClearcutProxy(binder);
    }

    /**
     * This descriptor must equal the one queried in asInterface, or local lookup never matches.
     */
    protected ClearcutStub() {
        super("com.google.android.gms.gass.internal.clearcut.IClearcut");
    }
}
