package app.ads2;

/** Told when an ad's signals are cleared or reset (DelayedTaskRunner; SignalCollectorSet keeps them). */
public interface SignalStateListener {
    void onCleared();

    void onReset();
}
