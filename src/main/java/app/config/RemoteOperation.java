package app.config;

import android.os.RemoteException;

import app.common.Preconditions;

public final class RemoteOperation extends TimedTask {
    public final BundleResultHolder listener;
    public final ScreenHolder owner;

    public RemoteOperation(ScreenHolder owner, BundleResultHolder listener) {
        super(owner, true);
        this.owner = owner;
        this.listener = listener;
    }

    public final void onComplete() {
        this.listener.setResult(null);
    }

    public final void execute() throws RemoteException {
        ActivityObserver observer = this.owner.activity;
        Preconditions.checkNotNull(observer);
        observer.generateEventId(this.listener);
    }
}
