/*
 * Stores an AdError result on the owner and reports it, or clears the stored error on failure.
 * Both run while holding the owner's lock, so they serialize with other code synchronized on it.
 */
package app.ads2;

public final class TransactionCallback implements AdLoadCallback {
    public final ActivityHolder owner;

    public TransactionCallback(ActivityHolder activityHolder) {
        this.owner = activityHolder;
    }

    @Override
    public final void onSuccess(Object obj) {
        AdError adError = (AdError) obj;
        synchronized (this.owner) {
            this.owner.error = adError;
            this.owner.error.report();
        }
    }

    @Override
    public final void onFailure() {
        synchronized (this.owner) {
            this.owner.error = null;
        }
    }
}
