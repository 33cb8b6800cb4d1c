/*
 * Callback with a single run method that takes no arguments and returns nothing.
 */
package app.ads2;

public interface VoidCallback {

    void run();
}
