/*
 * PendingIntentCallback for a ServiceClient, built with a status code and a null third argument.
 * Both overrides cast the client's connectionProgressCallbacks to ServiceClient.BrokerCallback and
 * pass it a ConnectionResult.
 */
package app.cert;

import app.parcel.ConnectionResult;

public final class SuccessCallback extends PendingIntentCallback {
    /**
     * The same client given to super, kept here for the two overrides to read.
     */
    public final ServiceClient registry2;

    public SuccessCallback(ServiceClient client, int statusCode) {
        super(client, statusCode, null);
        this.registry2 = client;
    }

    /**
     * Always reports success and returns true. connectionProgressCallbacks must be a
     * BrokerCallback, or the cast throws.
     */
    @Override
    public final boolean shouldFinish() {
        ((ServiceClient.BrokerCallback) this.registry2.connectionProgressCallbacks).onGetServiceResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

    @Override
    public final void setResult(ConnectionResult connectionResult) {
        ((ServiceClient.BrokerCallback) this.registry2.connectionProgressCallbacks).onGetServiceResult(connectionResult);
        System.currentTimeMillis();
    }
}
