/*
 * Supplier that, on every get, submits the shared ConfigSnapshotCallable to the executor service
 * and returns the resulting future, so each call starts a new task.
 */
package app.ads2;

public final class ConfigTaskSupplier implements Producer2<BundleGctWriter> {
    public final ListenableExecutorService source;
    
    public ConfigTaskSupplier(ListenableExecutorService listenableExecutorService) {
        this.source = listenableExecutorService;
    }
    
    @Override
    public final ExecutingFuture<BundleGctWriter> get() {
        return this.source.submitListenable(ConfigSnapshotCallable.instance);
    }
}
