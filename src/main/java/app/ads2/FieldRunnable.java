/*
 * When run, passes the held ad error to onAdClicked on the owner's current policy's blocked
 * callback.
 */
package app.ads2;

public final class FieldRunnable implements Runnable {
    public final OwnerState reference;
    public final AdError2 data;

    public FieldRunnable(OwnerState reference, AdError2 data) {
        this.reference = reference;
        this.data = data;
    }

    @Override
    public final void run() {
        OwnerState localReference = reference;
        AdError2 localData = data;
        // The policy and callback are looked up at run time, so whichever policy is current then
        // receives the call.
        localReference.mCurrentPolicy.mBlockedCallback.onAdClicked(localData);
    }
}
