package app.ads2;

import android.os.RemoteException;

/**
 * The custom render step of AdLoader: hands the custom-rendered ad to the loader's listener
 * (its SizeProvider), as CallbackRunner2 does for RenderTaskFactory.
 */
public final class RenderTask implements ThrowingRunnable {
    public final AdLoader owner;
    public final ClearcutEvent event;

    public RenderTask(AdLoader owner, ClearcutEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void execute() throws RemoteException {
        this.owner.adInfo.log(this.event);
    }
}
