/*
 * Reports error code 6 to the interstitial loader's request parameters when run on an executor.
 */
package app.ads2;

import app.parse.AppLogs;

public final class ExecutorTask implements Runnable {
    public final InterstitialAdLoader loader;

    public ExecutorTask(InterstitialAdLoader interstitialAdLoader) {
        this.loader = interstitialAdLoader;
    }

    @Override
    public final void run() {
        this.loader.requestParams.onResult2(AppLogs.FunctionArgs.makeError(6, null, null));
    }
}
