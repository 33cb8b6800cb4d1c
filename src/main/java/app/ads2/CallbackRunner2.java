/*
 * Defers logging one ClearcutEvent through its owner's sizeProvider until execute runs; a
 * RemoteException from that call propagates to the caller of execute.
 */
package app.ads2;

import android.os.RemoteException;

public final class CallbackRunner2 implements ThrowingRunnable {
    public final RenderTaskFactory owner;
    public final ClearcutEvent event;

    public CallbackRunner2(RenderTaskFactory factory, ClearcutEvent clearcutEvent) {
        this.owner = factory;
        this.event = clearcutEvent;
    }

    @Override
    public final void execute() throws RemoteException {
        RenderTaskFactory factory = this.owner;
        ClearcutEvent clearcutEvent = this.event;
        factory.sizeProvider.log(clearcutEvent);
    }
}
