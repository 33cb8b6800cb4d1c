package app.ads2;

import android.content.Context;

import ads.display.AdEventSink;

// The analytics service ServiceFactory10 builds: the context, the settings sink and the analytics bridge.
public final class AnalyticsService {
    public final Context context;
    public final AdEventSink settings;
    public final FirebaseAnalyticsBridge analytics;

    public AnalyticsService(Context context, AdEventSink settings, FirebaseAnalyticsBridge analytics) {
        this.context = context;
        this.settings = settings;
        this.analytics = analytics;
    }
}
