/*
 * Produces the bundle result future. It starts a background collection only when the string flag
 * is non-empty, the last run is not marked running, and the config reports the fallback was used.
 * Every other case gets an already completed result that wraps an empty Bundle.
 */
package app.ads2;

import android.os.Bundle;

import app.parse.AppLogs;

public final class BundleTaskProvider implements Producer2<BundleResult> {

    public final ListenableExecutorService executor;
    public final CacheStore appState;

    public final AdsInitializer2 config;

    public final RunState lastRun;

    public BundleTaskProvider(ListenableExecutorService executor, CacheStore appState, AdsInitializer2 config, RunState lastRun) {
        this.executor = executor;
        this.appState = appState;
        this.config = config;
        this.lastRun = lastRun;
    }


    @Override
    public ExecutingFuture<BundleResult> get() {
        Flag<String> flag = Flags2.STRING_FLAG;
        String prevLabel = FlagsHolder.instance.flags.get(flag);
        if (!StringUtils.isNullOrEmpty(prevLabel) && !this.lastRun.running.get() && this.config.fallbackUsed) {
            // Marked before submitting, so later get calls see an active run and return the empty
            // result instead of queuing another collector.
            this.lastRun.running.set(true);
            AdapterInfoCollector task = new AdapterInfoCollector(this);
            return this.executor.submitListenable(task);
        } else {
            return AppLogs.FunctionArgs.completed(new BundleResult(new Bundle()));
        }
    }


}
