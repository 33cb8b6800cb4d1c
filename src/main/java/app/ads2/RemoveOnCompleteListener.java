package app.ads2;

/** Removes the given future from the pending set once it completes. */
public final class RemoveOnCompleteListener implements ResultCallback7 {

    public final ExecutingFuture listenerFuture;

    public RemoveOnCompleteListener(ExecutingFuture listenerFuture) {
        this.listenerFuture = listenerFuture;
    }

    @Override
    public void onSuccess(Object v) {
        FutureRegistry.pendingFutures.remove(this.listenerFuture);
    }

    @Override
    public void onFailure(Throwable t) {
        FutureRegistry.pendingFutures.remove(this.listenerFuture);
    }
}
