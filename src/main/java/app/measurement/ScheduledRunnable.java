/*
 * Runs a consent change later: first it updates the owner's data-collection state from the
 * request, then it applies the consent settings with the stored mode, timestamp and force flag.
 */
package app.measurement;

public final class ScheduledRunnable implements Runnable {
    
    public final  MeasurementEventManager   owner;
    public final  ConsentSettings           request;
    public final  int                       mode;
    public final  long                      timestamp;
    public final  boolean                   force;
    
    @Override
    public final void run() {
        // The data-collection state is updated before the consent settings are applied, so
        // applyConsentSettings already sees the new state.
        owner.updateDataCollectionState(request);
        
        // The false argument is fixed for this path, while force comes from the value passed to
        // the constructor.
        MeasurementEventManager.applyConsentSettings(owner, request, mode, timestamp, false, force);
    }
    
    public ScheduledRunnable(MeasurementEventManager owner, ConsentSettings request, int mode, long timestamp, boolean force) {
        this.owner = owner;
        this.request = request;
        this.mode = mode;
        this.timestamp = timestamp;
        this.force = force;
    }
}
