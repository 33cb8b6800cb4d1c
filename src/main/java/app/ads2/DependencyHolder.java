package app.ads2;

public final class DependencyHolder {
    public final LoaderModule dep2;
    public final ListenableExecutorService dep1;
    public final ProcessorModule dep3;

    /**
     * Arguments map to dep1, dep2 and dep3 in order, whatever the order the fields are declared
     * in.
     */
    public DependencyHolder(ListenableExecutorService listenableExecutorService, LoaderModule loaderModule, ProcessorModule processorModule) {
        this.dep1 = listenableExecutorService;
        this.dep2 = loaderModule;
        this.dep3 = processorModule;
    }
}
