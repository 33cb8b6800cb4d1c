package app.ads2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import app.parse.FunctionArgs;

/**
 * The session's executor config as an overlay listener, on the shared default pool, when the ad
 * has JSON; otherwise no listener (the JSON's content is not read).
 */
public final class ReceiveListenersFactory implements Supplier {
    public final Provider3<ExecutorConfig> configProvider;
    public final Provider3<JSONObject> jsonProvider;

    public ReceiveListenersFactory(Provider3<ExecutorConfig> configProvider, Provider3<Executor> executorProvider, Provider3<JSONObject> jsonProvider) {
        this.configProvider = configProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public final Object get() {
        ExecutorConfig config = this.configProvider.get();
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        FunctionArgs.checkNotNull(executor);
        Set listeners;
        if (this.jsonProvider.get() == null) {
            listeners = Collections.emptySet();
        } else {
            listeners = Collections.singleton(new TaskWithExecutor<>(config, executor));
        }
        return listeners;
    }
}
