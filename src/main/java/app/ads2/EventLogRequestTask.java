package app.ads2;

/**
 * Asks the remote ad request service to drop a pooled ad by its key (the request's adString),
 * over the fetcher's remote connection; FutureStarter is the same step for a full request.
 */
public final class EventLogRequestTask implements FutureTransformer {
    public final ResourceFetcher owner;

    public EventLogRequestTask(ResourceFetcher owner) {
        this.owner = owner;
    }

    @Override
    public final ExecutingFuture fetch(ParcelableAdInfo adInfo) {
        RemoteConnectionTask task = this.owner.cacheStore;
        synchronized (task.lock) {
            if (task.connectionMode != 1 && task.connectionMode != 3) {
                return new FailedFuture<>(new BoundedIntHolder(2));
            }
            if (task.connected) {
                return task.result;
            }
            task.connectionMode = 3;
            task.connected = true;
            task.remoteUrl = adInfo.adString;
            task.requester.connect2();
            task.result.execute(task::disconnect4, ThreadPools.DIRECT);
            return task.result;
        }
    }
}
