package app.ads2;

/** Listens for changes of the stored app settings and starts the adapter initializer again on its executor. */
public final class InitializerListener implements Runnable {
    public final AdapterInitializer initializer;

    public InitializerListener(AdapterInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void run() {
        AdapterInitializer initializer = this.initializer;
        initializer.executor.execute(initializer::start);
    }
}
