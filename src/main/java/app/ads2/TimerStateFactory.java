package app.ads2;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The ad's DelayedTaskRunner over its once-dispatcher, response and scheduler; it runs on the
 * default pool (the executor provider given is not read).
 */
public final class TimerStateFactory implements Provider2<DelayedTaskRunner> {
    public final Provider3<OnceDispatcher> dispatcher;
    public final Provider3<AdResponse> response;
    public final Provider3<ScheduledExecutorService> scheduler;

    public TimerStateFactory(Provider3<OnceDispatcher> dispatcher, Provider3<AdResponse> response,
            Provider3<ScheduledExecutorService> scheduler, Provider3<Executor> executor) {
        this.dispatcher = dispatcher;
        this.response = response;
        this.scheduler = scheduler;
    }

    @Override
    public final DelayedTaskRunner get() {
        return new DelayedTaskRunner(this.dispatcher.get(), this.response.get(), this.scheduler.get(), ThreadPools.DEFAULT);
    }
}
