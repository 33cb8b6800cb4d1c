package app.ads2;

/**
 * The ad tracker that AppComponent's jobSchedulerProvider makes (AdTrackerProvider): a signal
 * listener, paired with the default pool by ConfigSupplier into the merged signal listener set.
 */
public interface JobScheduler extends SignalListener {
}
