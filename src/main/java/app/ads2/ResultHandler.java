package app.ads2;

/**
 * Handler that applies changes to the {@link ResultTarget} once the ad render is
 * complete.
 */
public final class ResultHandler implements AdLoadCallback {
    public final ResultTarget holder;

    public ResultHandler(ResultTarget holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(Object result) {
        LoadedAd loadedAd = (LoadedAd) result;
        synchronized (this.holder) {
            this.holder.result = loadedAd;
            this.holder.result.apply();
        }
    }

    @Override
    public final void onFailure() {
        synchronized (this.holder) {
            this.holder.result = null;
        }
    }
}
