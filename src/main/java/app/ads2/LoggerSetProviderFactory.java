package app.ads2;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Builds the request graph's stage-logger set: one AdEventLogger over the stage-event map, reporting
 * to an EventReporter, run on the given executor. The token and context are held for the logger's owner.
 */
public final class LoggerSetProviderFactory implements Supplier<Set<TaskWithExecutor<EventLogger>>> {
    public final Provider3<String> tokenProvider;
    public final Provider3<Context> contextProvider;
    public final Provider3<? extends Executor> executorProvider;
    public final Provider3<Map<RenderEvent, TripleHolder>> eventMapProvider;

    public LoggerSetProviderFactory(Provider3<String> tokenProvider, Provider3<Context> contextProvider,
            Provider3<? extends Executor> executorProvider, Provider3<Map<RenderEvent, TripleHolder>> eventMapProvider) {
        this.tokenProvider = tokenProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.eventMapProvider = eventMapProvider;
    }

    @Override
    public final Set<TaskWithExecutor<EventLogger>> get() {
        EventLogger logger = new AdEventLogger(new EventReporter(), this.eventMapProvider.get());
        return Collections.singleton(new TaskWithExecutor<>(logger, this.executorProvider.get()));
    }
}
