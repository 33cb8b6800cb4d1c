package app.ads2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import ads.signals.AdSession;
import app.parse.AppLogs;

/**
 * The ads client's entry for making ad managers (through {@link #loader}) and native ad loader
 * builders. No ads module is bundled with the app: both come from its stand-in (stubs/java/adsmodule,
 * asking the ad server stand-in stubs/adserver.py); where none is made, callers fall back to their
 * placeholders (NoopAdView, StubCallback), after checkContext has logged the format.
 * AdServiceFactory builds one with the services it is given; the app-wide one (AppComponents) has none.
 */
public final class AdManager {
    public final AdManagerLoader loader = new AdManagerLoader();
    public final Context context;
    public final ComposedResult config;
    public final GestureDetectorHolder clickInfoHolder;
    public final AdConfig2 adConfig;
    public final AdSession session;
    public final EventReporter eventReporter;
    public final ListenableExecutorService executor;
    public final MediaConfig mediaConfig;
    public final SessionState sessionState;
    public final ScheduledExecutorService scheduledExecutor;

    public AdManager() {
        this(null, null, null, null, null, null, null, null, null, null);
    }

    public AdManager(Context context, ComposedResult config, GestureDetectorHolder clickInfoHolder, AdConfig2 adConfig,
            AdSession session, EventReporter eventReporter, ListenableExecutorService executor, MediaConfig mediaConfig,
            SessionState sessionState, ScheduledExecutorService scheduledExecutor) {
        this.context = context;
        this.config = config;
        this.clickInfoHolder = clickInfoHolder;
        this.adConfig = adConfig;
        this.session = session;
        this.eventReporter = eventReporter;
        this.executor = executor;
        this.mediaConfig = mediaConfig;
        this.sessionState = sessionState;
        this.scheduledExecutor = scheduledExecutor;
    }

    /** The loader builder for a native ad unit, or null when none can be made. */
    public final AdLoaderBuilder newAdLoaderBuilder(Context context, String adUnitId, AdapterCreator adapterCreator) {
        return new adsmodule.AdServerLoaderBuilder(context, adUnitId);
    }

    /** Logs that an ad of the given format is served by the placeholder on this context. */
    public static void checkContext(Context context, String format) {
        AppLogs.warn("No ads module for the " + format + " format in " + context.getPackageName() + "; using the placeholder.");
    }
}
