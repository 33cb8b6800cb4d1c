package app.ads2;

/** The component's StateListener as a lifecycle handler, run directly; the state module is ignored. */
public final class StateProvider implements Provider2<TaskWithExecutor<LifecycleHandler>> {
    public final Provider3<StateListener> listenerProvider;

    public StateProvider(StateHolder module, Provider3<StateListener> listenerProvider) {
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final TaskWithExecutor<LifecycleHandler> get() {
        return new TaskWithExecutor<>(this.listenerProvider.get(), ThreadPools.DIRECT);
    }
}
