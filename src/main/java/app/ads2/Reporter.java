package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

import app.parse.AppLogs;

/**
 * Reports the events of the ads that a page loads back to it: each event goes out as JSON through
 * the callback, as the call that the EVENT_CALL_PREFIX flag names.
 */
public final class Reporter {
    public final StringTarget callback;

    public Reporter(StringTarget callback) {
        this.callback = callback;
    }

    /** Reports that the ad with this id failed with the given error code. */
    public final void report(long objectId, int errorCode) {
        ReportEvent event = new ReportEvent(null);
        event.objectId = objectId;
        event.eventName = "onAdFailedToLoad";
        event.errorCode = errorCode;
        sendEvent(event);
    }

    public final void sendEvent(ReportEvent event) {
        String prefix = FlagsHolder.instance.flags.get(Flags2.EVENT_CALL_PREFIX);
        JSONObject json = new JSONObject();
        try {
            json.putOpt("objectId", event.objectId);
            json.put("eventCategory", event.category);
            json.putOpt("event", event.eventName);
            json.putOpt("errorCode", event.errorCode);
            json.putOpt("rewardType", event.rewardType);
            json.putOpt("rewardAmount", event.rewardAmount);
        } catch (JSONException e) {
            AppLogs.warn("Could not convert parameters to JSON.");
        }
        this.callback.dispatch(prefix + json + ");");
    }
}
