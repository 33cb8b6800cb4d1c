package app.ads2;

/**
 * Settles the promise of ActiveViewTracker2.loadAndWait when the web view client reports that its
 * page has loaded: with null on success, with an exception when the page failed or was dismissed.
 */
public final class LoadResultListener implements BooleanCallback {
    public final ListenableFutureImpl promise;

    public LoadResultListener(ListenableFutureImpl promise) {
        this.promise = promise;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            this.promise.set(null);
        } else {
            this.promise.setException(new Exception("Ad Web View failed to load."));
        }
    }
}
