/*
 * Receives an AdError2 through its single onResult method.
 */
package app.ads2;

public interface ResultCallback11 {
    void onResult(AdError2 error);
}
