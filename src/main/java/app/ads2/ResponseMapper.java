/*
 * Maps a queue item to an already completed future that holds that item and the queue's current
 * request, read while holding the queue's lock.
 */
package app.ads2;

import app.common.CommonUtils;

public final class ResponseMapper implements FutureFunction {
    public final AdLoadQueue queue;

    public ResponseMapper(AdLoadQueue queue) {
        super();
        this.queue = queue;
    }

    @Override
    public final ExecutingFuture apply(Object item) {
        AdLoadQueue loadQueue = this.queue;
        QueueItem queueItem = (QueueItem) item;
        synchronized (loadQueue) {
            return app.parse.FunctionArgs.immediateFuture(new AdRequestHolder<>(queueItem, loadQueue.currentRequest));
        }
    }


}
