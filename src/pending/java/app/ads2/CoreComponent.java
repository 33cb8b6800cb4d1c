package app.ads2;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class CoreComponent {
    public Provider2<AdConfig2> adConfigProvider;
    public Object adInfoProvider;
    public Provider2<AnalyticsClient> analyticsClientProvider;
    public Provider2<Clock> clockProvider;
    public Provider2<ClientInfo> clientInfoProvider;
    public Provider2<Executor> executorProvider;
    public Object firebaseProvider;
    public Provider2<GestureDetectorHolder> gestureProvider;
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
