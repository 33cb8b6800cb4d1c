package app.ads2;

/** The component's StateListener as a ad listener, run directly; the state module is ignored. */
public final class StateListenerProvider implements Provider2<TaskWithExecutor<AdListener>> {
    public final Provider3<StateListener> listenerProvider;

    public StateListenerProvider(StateHolder module, Provider3<StateListener> listenerProvider) {
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final TaskWithExecutor<AdListener> get() {
        return new TaskWithExecutor<>(this.listenerProvider.get(), ThreadPools.DIRECT);
    }
}
