/*
 * Builds a TaskResultProvider from an executor and an AdInspectorController pulled from two
 * providers.
 */
package app.ads2;

public final class CompositeProviderFactory implements Supplier {
    public final Provider3<ListenableExecutorService> executorProvider;
    public final Provider3<AdInspectorController> controllerProvider;

    public CompositeProviderFactory(Provider3<ListenableExecutorService> executorProvider, Provider3<AdInspectorController> controllerProvider) {
        this.executorProvider = executorProvider;
        this.controllerProvider = controllerProvider;
    }

    @Override // app.ads2.Supplier
    public final Object get() {
        // Both providers are queried again on every get(), so each call yields a new
        // TaskResultProvider from whatever those providers return then.
        ListenableExecutorService executor = this.executorProvider.get();
        AdInspectorController controller = this.controllerProvider.get();
        return new TaskResultProvider(executor, controller);
    }
}
