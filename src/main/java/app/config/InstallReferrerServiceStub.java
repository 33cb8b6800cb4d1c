/*
 * Binder stub base for a referrer service interface, using one descriptor string both for the
 * superclass and for the lookup. asInterface returns the in-process object when
 * queryLocalInterface yields one that is a ChildWrapper, and otherwise wraps the binder in
 * InstallReferrerServiceProxy.
 */
package app.config;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InstallReferrerServiceStub extends BinderStub implements ChildWrapper {
    protected InstallReferrerServiceStub() {
        super("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    public static ChildWrapper asInterface(IBinder binder) {
        IInterface existing = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        if (existing instanceof ChildWrapper) {
            return (ChildWrapper) existing;
        }
        return new InstallReferrerServiceProxy(binder);
    }
}
