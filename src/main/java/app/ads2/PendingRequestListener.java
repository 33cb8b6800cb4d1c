package app.ads2;

/** Starts the oldest request waiting in a load queue, if no load is running. */
public final class PendingRequestListener implements Runnable {
    public final AdLoadQueue queue;

    public PendingRequestListener(AdLoadQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        this.queue.processNext(null);
    }
}
