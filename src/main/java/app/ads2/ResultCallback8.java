/*
 * Callback interface whose single method receives an ErrorReporter on completion.
 */
package app.ads2;

public interface ResultCallback8 {
    void onCompleted(ErrorReporter reporter);
}
