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
        synchronized (remoteConnectionTask.lock) {
            int mode = remoteConnectionTask.connectionMode;
            if (mode != 1 && mode != 2) {
                BoundedIntHolder initializationException = new BoundedIntHolder(2);
                futureStart = new FailedFuture<>(initializationException);
            } else if (remoteConnectionTask.started) {
                futureStart = remoteConnectionTask.resultFuture;
            } else {
                remoteConnectionTask.connectionMode = 2;
                remoteConnectionTask.started = true;
                remoteConnectionTask.request = parcelableAdInfo;
                remoteConnectionTask.client.connect();
                remoteConnectionTask.resultFuture.delegate.addListener(() -> remoteConnectionTask.onComplete(),
                                                          ThreadPools.DIRECT);
                futureStart = remoteConnectionTask.resultFuture;
            }
        }
        return futureStart;
    }
}
