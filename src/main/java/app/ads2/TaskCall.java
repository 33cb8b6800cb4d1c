/*
 * Callable that builds the render task for one request. It wraps the pair and response in an
 * AdRequestConfig2, pairs the binder's params with a RenderCallback, and returns the task from a
 * ComponentGraph built on the store's component holder.
 */
package app.ads2;

import app.parse.FunctionArgs;

import java.util.concurrent.Callable;

public final class TaskCall implements Callable {
    public final AsyncTaskRunner store;
    public final ConfigPair context;
    public final AdResponse request;

    public TaskCall(AsyncTaskRunner store, ConfigPair context, AdResponse request) {
        this.store = store;
        this.context = context;
        this.request = request;
    }

    @Override
    public final Object call() {
        AsyncTaskRunner store = this.store;
        ConfigPair pair = this.context;
        AdResponse response = this.request;
        RenderComponent taskFactory = store.taskFactory;
        AdRequestConfig2 requestConfig = new AdRequestConfig2(pair, response, null);
        AdStateProvider params = new AdStateProvider(pair.left.binder.getParams(), new RenderCallback(store, pair, response));
        ComponentHolder holder = (ComponentHolder) taskFactory;
        // Casting a null factory gives null, so this check turns a missing task factory into an
        // explicit NullPointerException before the graph is built.
        if (holder == null) {
            throw new NullPointerException();
        }
        ExecutorRunnableTask task = new ComponentGraph(holder, requestConfig, params).schedulerProvider.get();
        FunctionArgs.checkNotNull(task);
        return task;
    }
}
