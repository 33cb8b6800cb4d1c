/*
 * Callback that receives an AdError2 through its only method.
 */
package app.ads2;

public interface ResultListener {
    void onResult2(AdError2 adError);
}
