package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class SignalGeneratorCreatorStub extends AbstractStub implements RemoteAdProvider {
    /**
     * A null binder yields null; a local binder returns its own object, any other binder gets a
     * proxy.
     */
    public static RemoteAdProvider asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
        if (iface instanceof RemoteAdProvider) {
            return (RemoteAdProvider) iface;
        }
        return new SignalGeneratorCreatorProxy(binder);
    }

    protected SignalGeneratorCreatorStub() {
        super("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
    }
}
