/*
 * Callback for an asynchronous ad load: onFailure carries no error details, and onSuccess receives
 * the loaded ad.
 */
package app.ads2;

public interface AdLoadCallback<AdT> {
    void onFailure();

    void onSuccess(AdT adt);
}
