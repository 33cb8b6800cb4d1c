package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** The core bindings of the ads graph that its components share (ParentComponent.core, ComponentFactory.outer). */
public final class CoreComponent {
    public Provider2<AdConfig2> adConfigProvider;
    public Provider2<AdLoaderFactory3> adLoaderFactoryProvider;
    public Provider2<AdSettings> adSettingsProvider;
    public Provider2 adInfoProvider;
    public Provider2<AnalyticsClient> analyticsClientProvider;
    public Provider2<AdListener> bridgeSource;
    public Provider2<app.parse.Clock> clockProvider;
    public Provider2<ClientInfo> clientInfoProvider;
    /** The application context and the ads runtime (ProviderRegistry's signal sources read them). */
    public Provider2<Context> contextProvider;
    public Provider2<AdsRuntime> adsRuntimeProvider;
    public Provider2<ErrorReporter> errorReporterProvider;
    public Provider2<Executor> executorProvider;
    public Provider2<EventTracker> eventTracker;
    /** The resource-lifecycle listeners that a request component's event relay hands on to (RequestComponent's ResultMapFactory). */
    public Provider2<EventSetProvider> eventSetProvider;
    public Provider2 firebaseProvider;
    public Provider2<GestureDetectorHolder> gestureProvider;
    /** The native ad's pending web view task; nothing in the tree sets it yet. */
    public Provider2<PendingTask> webViewProvider;
    public Provider2<ImpressionRecorder> impressionProvider;
    public Provider2<TaskWithExecutor<AdListener>> navigationSource;
    public Provider2<NoopListener> networkConfigProvider;
    public Provider2<ReportQueue> renderer2Provider;
    public Provider2<RequestConfig> requestConfigProvider;
    public Provider2<ResponseProvider> responseProvider;
    public Provider2<ScheduledExecutorService> scheduledExecutorProvider;
    public Provider2<Clock> settingsHolderProvider;
    public Provider2<AdConfig> timeSourceProvider;
}
