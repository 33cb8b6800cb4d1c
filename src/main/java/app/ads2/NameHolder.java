package app.ads2;

/**
 * The package-name signal source (TaskFactory4's product): each get hands the package name on
 * through the executor.
 */
public final class NameHolder implements Producer2<String> {
    public final ListenableExecutorService executor;
    public final String packageName;

    public NameHolder(ServiceHelper helper, ListenableExecutorService executor, String packageName) {
        this.executor = executor;
        this.packageName = packageName;
    }

    @Override
    public final ExecutingFuture<String> get() {
        String name = this.packageName;
        return this.executor.submitListenable(() -> name);
    }
}
