/*
 * Turns interstitial ad lifecycle callbacks into reporter events, using the bridge's timeoutMs
 * value as the object id. Load, open and close each send a ReportEvent with category interstitial
 * and the callback's name. Request failures and errors go through report with their code. A click
 * builds a JSON payload and sends it as a string through the reporter's StringTarget. The
 * impression and left-application callbacks do nothing.
 */
package app.ads2;

import android.os.RemoteException;

import app.parse.AppLogs;

import org.json.JSONException;
import org.json.JSONObject;

public final class InterstitialListener extends AdListenerCallbacks
{
    public final ServiceBridge bridge;
    public final Reporter reporter;

    public InterstitialListener(final ServiceBridge interstitial, final Reporter reporter) {
        super();
        this.bridge = interstitial;
        this.reporter = reporter;
    }

    @Override
    public final void onRequest(final AdError2 request) throws RemoteException {
        // Only the error code from the AdError2 is passed on, along the same report path that
        // onError uses.
        this.reporter.report(this.bridge.timeoutMs, request.errorCode);
    }
    
    @Override
    public final void onAdLoaded() throws RemoteException {
        final Reporter reporter = this.reporter;
        final long objectId = this.bridge.timeoutMs;
        // A null reporter ends in a NullPointerException before the event is built.
        if (reporter == null) {
            throw null;
        }
        final ReportEvent event = new ReportEvent("interstitial");
        event.objectId = objectId;
        event.eventName = "onAdLoaded";
        reporter.sendEvent(event);
    }

    @Override
    public final void onError(final int n) throws RemoteException {
        this.reporter.report(this.bridge.timeoutMs, n);
    }

    @Override
    public final void onAdClicked() throws RemoteException {
        final Reporter reporter = this.reporter;
        final Long objectId = this.bridge.timeoutMs;
        final StringTarget callback = reporter.callback;
        final String prefix = FlagsHolder.instance.flags.get(Flags2.EVENT_CALL_PREFIX);
        final JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so errorCode, rewardType and rewardAmount never appear in
            // the payload; only objectId, eventCategory and event do.
            json.putOpt("objectId", objectId);
            json.put("eventCategory", "interstitial");
            json.putOpt("event", "onAdClicked");
            json.putOpt("errorCode", null);
            json.putOpt("rewardType", null);
            json.putOpt("rewardAmount", null);
        } catch (final JSONException e) {
            AppLogs.warn("Could not convert parameters to JSON.");
        }
        final String params = json.toString();
        // String.valueOf turns a null prefix into the text null, as append does, so the length and
        // the content agree. The lengths plus 16 only size the builder: a 10-character prefix and
        // 50 characters of JSON start it at 76, and it still grows if needed.
        final int length = String.valueOf(prefix).length();
        final int length1 = String.valueOf(params).length();
        // The dispatched text is the prefix, then the JSON object, then a closing ");".
        callback.dispatch(new StringBuilder(length + 16 + length1).append(prefix).append("").append(params).append(");").toString());
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        final Reporter reporter = this.reporter;
        final long objectId = this.bridge.timeoutMs;
        if (reporter == null) {
            throw null;
        }
        final ReportEvent event = new ReportEvent("interstitial");
        event.objectId = objectId;
        event.eventName = "onAdOpened";
        reporter.sendEvent(event);
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        final Reporter reporter = this.reporter;
        final long objectId = this.bridge.timeoutMs;
        if (reporter == null) {
            throw null;
        }
        final ReportEvent event = new ReportEvent("interstitial");
        event.objectId = objectId;
        event.eventName = "onAdClosed";
        reporter.sendEvent(event);
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLeftApplication() {
    }
}
