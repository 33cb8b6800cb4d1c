/*
 * Bundles an executor service, an ad manager and an executor scheduler into final fields, each set
 * once by the constructor.
 */
package app.ads2;

public final class DependencyHolder {
    public final AdManager dep2;
    public final ListenableExecutorService dep1;
    public final ExecutorScheduler dep3;

    public DependencyHolder(ListenableExecutorService listenableExecutorService, AdManager loaderModule, ExecutorScheduler processorModule) {
        this.dep1 = listenableExecutorService;
        this.dep2 = loaderModule;
        this.dep3 = processorModule;
    }
}
