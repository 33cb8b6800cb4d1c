package app.ads2;

/** Told that a step (such as loading a JS engine) failed; the cause is not passed. */
public interface ErrorHandler2 {
    void onFailure();
}
