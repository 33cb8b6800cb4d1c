/*
 * Callback interface that receives a single boolean result through onResult.
 */
package app.ads2;

public interface BooleanCallback {
    void onResult(boolean result);
}
