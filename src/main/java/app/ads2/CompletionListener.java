/*
 * Callback with no arguments, called when some work completes.
 */
package app.ads2;

public interface CompletionListener {
    void onComplete();
}
