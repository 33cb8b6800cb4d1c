package app.ads2;

import android.os.RemoteException;

public final class WrapperNotifier implements ThrowingConsumer {
    public final SignalDataHolder wrapper;

    public WrapperNotifier(SignalDataHolder wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * The argument must be an AdLifecycleListener, or a ClassCastException is thrown.
     */
    @Override
    public final void accept(Object list) throws RemoteException {
        ((AdLifecycleListener) list).deliver(this.wrapper);
    }
}
