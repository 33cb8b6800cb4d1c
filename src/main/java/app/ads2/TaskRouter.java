/*
 * Loads a result for an ad by trying named loaders in turn. load notifies listeners and starts
 * from a future already failed with ErrorInfo(3). For each comma-separated name in the loaderNames
 * flag that maps to a provider, it wraps the current future through catching on ErrorInfo with an
 * AdLoadStep that runs on the executor. Names with no provider are skipped. If none match, the
 * returned future stays failed with ErrorInfo(3).
 */
package app.ads2;

import java.util.Map;

public final class TaskRouter implements ResultLoader {
    public final Map<String, Provider3<ResultLoader>> loaders;
    public final ListenableExecutorService executor;
    public final ListenerBroadcaster2 broadcaster;

    @Override
    public final ExecutingFuture<ConfigPair> load(ParcelableAdInfo adInfo) {
        this.broadcaster.notifyListeners(new TaskListener2(adInfo));
        ErrorInfo startingError = new ErrorInfo(3);
        ExecutingFuture currentFuture = new FailedFuture<>(startingError);
        Flag<String> flagPair = Flags2.loaderNames;
        // "a, b" yields "a" and "b" after trimming. The order in the flag is the order of the
        // chain.
        String[] loaders = FlagsHolder.instance.flags.get(flagPair).split(",");

        for(int i = 0; i < loaders.length; ++i) {
            // call trim on the component
            String loaderName = loaders[i].trim();
            // Unknown names, including empty ones from ",,", find no provider and add no step.
            Provider3<ResultLoader> loaderProvider = this.loaders.get(loaderName);
            if (loaderProvider != null) {
                // Recover from an ErrorInfo by trying this loader
                AdLoadStep currentIteration = new AdLoadStep(loaderProvider, adInfo);
                currentFuture = app.parse.FunctionArgs.catching(currentFuture,
                        ErrorInfo.class, currentIteration, this.executor);
            }
        }

        // attach the completion callback on the direct executor
        ResultCallback12 finishingCallBack = new ResultCallback12(this);
        // The completion callback runs on whichever thread completes the final future.
        ListenableExecutorService directExecutor = ThreadPools.DIRECT;
        // wrap it in a FutureCallbackRunner
        FutureCallbackRunner futureCallbackRunner = new FutureCallbackRunner<>(currentFuture, finishingCallBack);
        currentFuture.execute(futureCallbackRunner, directExecutor);

        return currentFuture;
    }

    public TaskRouter(Map<String, Provider3<ResultLoader>> loaders, ListenableExecutorService executor, ListenerBroadcaster2 listenerBroadcaster) {
        this.loaders = loaders;
        this.executor = executor;
        this.broadcaster = listenerBroadcaster;
    }



}
