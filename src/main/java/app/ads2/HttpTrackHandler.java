package app.ads2;

import ads.signals.AdsComponents;

import java.util.Map;

public final class HttpTrackHandler implements ContextParamsHandler {
    public final ImpressionRecorder httpClient;
    public final ReportQueue taskQueue;

    @Override
    public final void handle(Object object, Map map) {
        ImpressionRecorder httpClient = this.httpClient;
        ReportQueue taskQueue = this.taskQueue;
        ConfigProvider5 configProvider = (ConfigProvider5)object;

        // "u" is required; without it only a warning is logged and nothing is sent.
        String url = (String)map.get("u");
        if (url == null) {
            AdsApi.Preconditions.warn("URL missing from httpTrack GMSG.");
            return;
        }
        AdResponse callback = configProvider.getConfig();
        // When the flag is false the URL is sent at once on the recorder's executor. Otherwise it
        // is queued, stamped with the current time and task id, and the provider must then also be
        // a ResultSource or the cast throws.
        if (!callback.isOfflineAd) {
            httpClient.executor.execute(new MessageDispatcher(httpClient, url));
            return;
        }
        ActionConfig taskRunnerContext = ((ResultSource) configProvider).getTask();
        TimedValue value = new TimedValue(AdsComponents.instance.appExecutor.wallTimeMillis(), taskRunnerContext.actionId, url, 2);
        taskQueue.submit(new PingInsertTask(taskQueue, value));
    }

    public HttpTrackHandler(ImpressionRecorder httpClient, ReportQueue taskQueue) {
        this.httpClient = httpClient;
        this.taskQueue = taskQueue;
    }
}
