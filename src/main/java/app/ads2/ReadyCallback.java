package app.ads2;

/**
 * Settles the Finisher when the web view client reports its page loaded: with the web view on
 * success, with an exception when the page failed.
 */
public final class ReadyCallback implements BooleanCallback {
    public final Finisher finisher;

    public ReadyCallback(Finisher finisher) {
        this.finisher = finisher;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            this.finisher.set(this.finisher.value);
        } else {
            this.finisher.setException(new Exception("Ad Web View failed to load."));
        }
    }
}
