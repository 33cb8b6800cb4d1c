package app.ads2;

/**
 * Stages of a full-screen ad's life, as EventDispatcher and AdEventRelay pass them on.
 */
public interface AdLifecycleListener {
    void onShown();

    void onStarted();

    void onPaused();

    void onClosed();

    void onFinished();

    void onSignalReady();

    void onComplete();

    void onHidden();

    void onAfterHidden();

    void deliver(SignalDataHolder data);
}
