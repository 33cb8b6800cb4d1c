package app.ads2;

public final class DeferredRunnable implements Runnable {
    public final DeferredTask target;

    public DeferredRunnable(DeferredTask target) {
        this.target = target;
    }

    @Override
    public final void run() {
        DeferredTask target2 = target;
        target2.executor.execute(() -> {
            target2.runTask();
        });
    }
}
