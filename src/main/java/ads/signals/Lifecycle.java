/*
 * Start and stop callbacks for components that follow a lifecycle.
 */
package ads.signals;

public interface Lifecycle {
    void onStart();
    void onStop();
}
