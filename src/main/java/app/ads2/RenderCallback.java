package app.ads2;

/**
 * The delayed banner's render step (TaskCall hands it to the publisher's listener): loads the ad
 * through the banner loader AsyncTaskRunner wraps, and hands the outcome to a BannerAdListener.
 */
public final class RenderCallback implements Runnable {
    public final AsyncTaskRunner runner;
    public final ConfigPair pair;
    public final AdResponse response;

    public RenderCallback(AsyncTaskRunner runner, ConfigPair pair, AdResponse response) {
        this.runner = runner;
        this.pair = pair;
        this.response = response;
    }

    @Override
    public final void run() {
        ExecutingFuture<AdViewHolder> future = this.runner.filter.loadAd(this.pair, this.response);
        future.execute(new FutureCallbackRunner<>(future, new BannerAdListener(this.runner)), this.runner.executor);
    }
}
