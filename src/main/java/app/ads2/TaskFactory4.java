/*
 * Supplier that builds a new NameHolder on each get call from a fresh ServiceHelper, the default
 * thread pool and a package name.
 */
package app.ads2;

import app.ads2.Preconditions;

public final class TaskFactory4 implements Supplier {
    public final Provider3<String> nameProvider;

    public TaskFactory4(Provider3<ServiceHelper> helperProvider, Provider3<ListenableExecutorService> executorProvider, Provider3<String> nameProvider) {
        this.nameProvider = nameProvider;
    }

    @Override
    public final Object get() {
        ServiceHelper serviceHelper = new ServiceHelper();
        ListenableExecutorService listenableExecutorService = ThreadPools.DEFAULT;
        Preconditions.checkNotNull(listenableExecutorService);
        // The name provider must be a TokenStringSupplier; the package name is read through its
        // config settings and must not be null.
        String str = ((TokenStringSupplier) this.nameProvider).config.settings.packageName;
        Preconditions.checkNotNull(str);
        return new NameHolder(serviceHelper, listenableExecutorService, str);
    }
}
