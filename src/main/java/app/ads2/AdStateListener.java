/*
 * Completes an AdLoadQueue's pending load when a queued item finishes loading or fails, holding
 * the queue's lock so its state, storage and pending future change together.
 */
package app.ads2;

public final class AdStateListener
implements ResultCallback7 {
    public final AdLoadQueue queue;

    public AdStateListener(AdLoadQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        AdLoadQueue queue = this.queue;
        synchronized (queue) {
            // A failure only completes the pending load with the exception and leaves the queue
            // state untouched.
            this.queue.pendingLoad.setException(throwable);
        }
    }

    @Override
    public final void onSuccess(Object object) {
        QueueItem item = (QueueItem)object;
        synchronized (this.queue) {
            // The loader component is attached to the item before the item is stored or handed
            // out.
            item.result = this.queue.adFactory.requestLoader.getComponent();
            // Storage is skipped only when state is 2; in any other state the item is stored under
            // the current request's metadata.
            if (this.queue.state != 2) {
                AdStorage adStorage = this.queue.adStorage;
                MetadataSource request = this.queue.currentRequest.getMetadata();
                ((AdRequestProcessor)adStorage).store(request, item);
            }
            // When state is already 1, the next request is started before the state is set to 1
            // again below.
            if (this.queue.state == 1) {
                AdLoadQueue queue = this.queue;
                queue.processNext(queue.currentRequest);
            }
            this.queue.state = 1;
            // The pending load is completed last, after storage and the state change, all within
            // the same lock.
            this.queue.pendingLoad.set(item);
        }
    }
}
