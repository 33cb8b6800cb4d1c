package app.ads2;

public final class CuProvider implements Supplier<SqliteWriteRunner> {
    public final Provider3<DatabaseHelper> ytProvider;
    public final Provider3<ListenableExecutorService> utProvider;

    public CuProvider(Provider3<DatabaseHelper> ytProvider, Provider3<ListenableExecutorService> utProvider) {
        this.ytProvider = ytProvider;
        this.utProvider = utProvider;
    }

    @Override
    public final SqliteWriteRunner get() {
        // ytProvider must be a ContextProvider6 holding a ContextProvider3; each call builds a new
        // DatabaseHelper and runner.
        return new SqliteWriteRunner(
                new DatabaseHelper(((ContextProvider3) ((ContextProvider6) this.ytProvider).contextSupplier).getContext()), utProvider.get());
    }
}
