/*
 * Connects a remote task at most once and hands out its shared result future. Modes other than 1
 * or 2 give an already failed future. An already connected task returns its existing result.
 * Otherwise the task switches to mode 2, records the listener, asks the requester to connect and
 * schedules a disconnect for when the result completes.
 */
package app.ads2;

public final class FutureStarter implements FutureTransformer {
    public final RemoteConnectionTask state;

    public FutureStarter(RemoteConnectionTask remoteConnectionTask) {
        this.state = remoteConnectionTask;
    }

    @Override
    public final ExecutingFuture fetch(ParcelableAdInfo parcelableAdInfo) {
        ExecutingFuture futureStart;
        RemoteConnectionTask remoteConnectionTask = this.state;
        // Holding the task's lock makes the check and the state change one step, so two concurrent
        // callers cannot both connect.
        synchronized (remoteConnectionTask.lock) {
            int mode = remoteConnectionTask.connectionMode;
            if (mode != 1 && mode != 2) {
                BoundedIntHolder initializationException = new BoundedIntHolder(2);
                futureStart = new FailedFuture<>(initializationException);
            } else if (remoteConnectionTask.connected) {
                futureStart = remoteConnectionTask.result;
            } else {
                remoteConnectionTask.connectionMode = 2;
                remoteConnectionTask.connected = true;
                remoteConnectionTask.listener = parcelableAdInfo;
                remoteConnectionTask.requester.connect2();
                // DIRECT runs disconnect4 on the thread that completes the result.
                remoteConnectionTask.result.delegate.addListener(() -> remoteConnectionTask.disconnect4(),
                                                          ThreadPools.DIRECT);
                futureStart = remoteConnectionTask.result;
            }
        }
        return futureStart;
    }
}
