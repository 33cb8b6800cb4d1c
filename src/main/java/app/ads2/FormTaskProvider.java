package app.ads2;

/**
 * Producer that submits a ResultBuilderCallable built from this instance, so the task reaches the
 * executor, media config, ad config and session timer through these fields.
 */
public final class FormTaskProvider implements Producer2<FormData> {
    public final ListenableExecutorService executor;
    public final MediaConfig config;
    public final AdConfig2 signals;
    public final SessionTimer store;

    @Override
    public final ExecutingFuture<FormData> get() {
        // Each get call submits a new task; no result is cached between calls.
        return executor.submitListenable(new ResultBuilderCallable(this));
    }

    public FormTaskProvider(ListenableExecutorService executor, MediaConfig config, AdConfig2 signals, SessionTimer store) {
        this.executor = executor;
        this.config = config;
        this.signals = signals;
        this.store = store;
    }
}
