package app.ads2;

import android.content.Context;

import app.parse.AppLogs;

import java.util.Map;

import ads.display.RequestDispatcher;

/**
 * Handler that reads a URL from the message parameters and schedules a RequestDispatcher with the
 * target's context and ad unit id, or logs a warning when the URL is absent.
 */
public final class HttpTrackHandler2 implements ContextParamsHandler {
    public static final ContextParamsHandler INSTANCE = new HttpTrackHandler2();

    @Override
    public final void handle(Object target, Map map) {
        // The target must be both an ActivityContextProvider and an AdView; any other type fails a
        // cast with ClassCastException.
        ActivityContextProvider provider = (ActivityContextProvider) target;
        ContextParamsHandler<AdWebView2> handler = IntentBridgeHandlers.pingHandler;
        String url = (String) map.get("");
        // A missing entry yields null, which skips the request and reaches the warning.
        if (url != null) {
            Context context = provider.getContext();
            AdView impl = (AdView) provider;
            AdConfig2 settings = impl.getAdVersion();
            String client = settings.adUnitId;
            new RequestDispatcher(context, client, url).schedule();
            // Returning here keeps the warning from being logged after a successful schedule.
            return;
        }
        AppLogs.FunctionArgs.warn("URL missing from httpTrack GMSG.");
    }
}
