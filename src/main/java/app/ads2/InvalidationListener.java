package app.ads2;

/** The player worker a track selector tells when its selections no longer hold (SessionWorker). */
public interface InvalidationListener {
}
