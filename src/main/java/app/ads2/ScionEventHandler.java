package app.ads2;

import android.content.Context;

import java.util.Map;

import ads.signals.AdsComponents;
import app.parse.FunctionArgs;

/**
 * Handles the /logScionEvent message: logs the ad's click ("_ac") or impression ("_ai") event,
 * with the given event id, to the app's analytics.
 */
public final class ScionEventHandler implements ContextParamsHandler<Object> {
    public final Context context;

    public ScionEventHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void handle(Object sender, Map<String, String> params) {
        String eventName = params.get("eventName");
        String eventId = params.get("eventId");
        if ("_ac".equals(eventName)) {
            AdsComponents.instance.errorReporter.logAdClickEvent(this.context, eventId);
        } else if ("_ai".equals(eventName)) {
            AdsComponents.instance.errorReporter.logAdImpressionEvent(this.context, eventId);
        } else {
            FunctionArgs.logError("logScionEvent gmsg contained unsupported eventName");
        }
    }
}
