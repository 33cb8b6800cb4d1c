package app.ads2;

/**
 * Told once an ad's impression is recorded; OnLoadedDispatcher hands the call on to every
 * listener of its set.
 */
public interface AdListener {
    void dispatchUpdate();
}
