package app.ads2;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The ad's DelayedTaskRunner over its once-dispatcher, response and scheduler; it runs on the
 * default pool (the executor provider given is not read).
 */
public final class TimerStateFactory implements Provider2<DelayedTaskRunner> {
    public final Provider2<OnceDispatcher> dispatcher;
    public final Provider2<AdResponse> response;
    public final Provider2<ScheduledExecutorService> scheduler;

    public TimerStateFactory(Provider2<OnceDispatcher> dispatcher, Provider2<AdResponse> response,
            Provider2<ScheduledExecutorService> scheduler, Provider2<Executor> executor) {
        this.dispatcher = dispatcher;
        this.response = response;
        this.scheduler = scheduler;
    }

    @Override
    public final DelayedTaskRunner get() {
        return new DelayedTaskRunner(this.dispatcher.get(), this.response.get(), this.scheduler.get(), ThreadPools.DEFAULT);
    }
}
