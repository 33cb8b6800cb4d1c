package app.ads2;

/**
 * Hands a failed app-open load's error to its loader's event relay, on the loader's executor.
 */
public final class AppOpenFailureTask implements Runnable {
    public final AppOpenAdLoadListener owner;
    public final AdError2 error;

    public AppOpenFailureTask(AppOpenAdLoadListener owner, AdError2 error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        this.owner.loader.eventRelay.onResult2(this.error);
    }
}
