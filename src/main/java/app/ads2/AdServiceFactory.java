/*
 * Builds a new AdManager on every get() call from injected providers. Context, composed config,
 * gesture holder, event reporter, session state and scheduled executor come from their providers'
 * get(), while the ad and media configs are read through provider-specific casts. The session
 * comes from AdSessionFactory.provideSession(), and the executor is the shared
 * ThreadPools.DEFAULT, passed to AppLogs.checkNotNull before use.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import ads.signals.AdSession;
import app.parse.AppLogs;

public final class AdServiceFactory implements Supplier<AdManager> {

    public final Provider3<Context> contextProvider;
    public final Provider3<ComposedResult> configProvider;
    public final Provider3<GestureDetectorHolder> gestureDetectorProvider;
    public final Provider3<AdConfig2> adConfigProvider;
    public final Provider3<EventReporter> eventReporterProvider;
    public final Provider3<MediaConfig> mediaConfigProvider;
    public final Provider3<SessionState> sessionStateProvider;
    public final Provider3<ScheduledExecutorService> scheduledExecutorProvider;

    @Override
    public final AdManager get() {
        Context context = contextProvider.get();
        ComposedResult config = configProvider.get();
        GestureDetectorHolder clickInfoHolder = gestureDetectorProvider.get();
        // adConfigProvider must be an AdConfigProvider, or this cast throws ClassCastException.
        AdConfig2 creatorConfigAdState = ((AdConfigProvider) adConfigProvider).getAdConfig();
        AdSession session = AdSessionFactory.provideSession();
        EventReporter logEventWriter = eventReporterProvider.get();
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        AppLogs.checkNotNull(executor);
        // Like the ad config, mediaConfigProvider must be a MediaConfigProvider or this cast
        // throws ClassCastException; its getMediaConfig() is called instead of get().
        MediaConfig mediaEventSender = ((MediaConfigProvider) mediaConfigProvider).getMediaConfig();
        SessionState sessionStateService = sessionStateProvider.get();
        ScheduledExecutorService scheduledExecutorService = scheduledExecutorProvider.get();

        // Argument order must match the AdManager constructor, and each value here is fetched
        // fresh on this call rather than cached in the factory.
        return new AdManager(
                context,
                config,
                clickInfoHolder,
                creatorConfigAdState,
                session,
                logEventWriter,
                executor,
                mediaEventSender,
                sessionStateService,
                scheduledExecutorService);
    }

    /**
     * Stores eight of the ten providers; get() obtains the session and executor from
     * AdSessionFactory and ThreadPools instead of from providers.
     */
    public AdServiceFactory(
            Provider3<Context> contextProvider,
            Provider3<ComposedResult> configProvider,
            Provider3<GestureDetectorHolder> gestureDetectorProvider,
            Provider3<AdConfig2> adConfigProvider,
            Provider3<AdSession> sessionProvider,
            Provider3<EventReporter> eventReporterProvider,
            Provider3<Executor> executorProvider,
            Provider3<MediaConfig> mediaConfigProvider,
            Provider3<SessionState> sessionStateProvider,
            Provider3<ScheduledExecutorService> scheduledExecutorProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.gestureDetectorProvider = gestureDetectorProvider;
        this.adConfigProvider = adConfigProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.mediaConfigProvider = mediaConfigProvider;
        this.sessionStateProvider = sessionStateProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
    }

}
