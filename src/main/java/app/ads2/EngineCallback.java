package app.ads2;

/** Told that loading a new JS engine failed. */
public interface EngineCallback {
    void onFailed();
}
