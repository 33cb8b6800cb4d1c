/*
 * Builds an ad request as a chain of futures: startRequest asks for fresh signals and passes them
 * to sendTransaction, which resolves a ConfigPair response, and renderWithTimeout turns such a
 * response into a rendered ad of type T. sendTransaction chooses among three sources in order: a
 * preset ConfigPair given to the constructor, a response normalized from stored signals, or a load
 * through the task router. Each result passes through the SignalCache2 stage, under
 * SERVER_TRANSACTION for responses and RENDERER for rendering. Flags from the global holder decide
 * whether the cache service binding is kept alive, whether request IDs must match, and whether
 * rendering has a time limit.
 */
package app.ads2;

import android.os.Handler;
import android.text.TextUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import ads.signals.AdsComponents;
import app.parse.FunctionArgs;
import ads.display.ConfigManager;

public final class AdRequestPipeline<T> {
    public final AdServices adRequest;
    public final EventDispatcher config;
    public final MediaConfig componentProvider;
    /**
     * When not null, sendTransaction returns this value at once and ignores its input future.
     */
    public final ConfigPair eventLog;
    public final ResourceFetcher errorHandler;
    public final AdRenderer<T> executor;
    public final SignalCache2 executors;
    public final AdMonitor renderedPayload;
    public final TaskRouter responseHolder;
    public final SignalRequest responseParser;
    public final Executor scheduler;
    public final RequestTracker transactionRunner;

    public AdRequestPipeline(AdServices adRequest, MediaConfig componentProvider, SignalCache2 executors, AdMonitor renderedPayload, AdRenderer<T> executor, EventDispatcher config, ConfigPair eventLog, ResourceFetcher errorHandler, SignalRequest responseParser, Executor scheduler, TaskRouter responseHolder, RequestTracker transactionRunner) {
        this.adRequest = adRequest;
        this.responseHolder = responseHolder;
        this.executors = executors;
        this.renderedPayload = renderedPayload;
        this.executor = executor;
        this.config = config;
        this.eventLog = eventLog;
        this.errorHandler = errorHandler;
        this.responseParser = responseParser;
        this.scheduler = scheduler;
        this.componentProvider = componentProvider;
        this.transactionRunner = transactionRunner;
    }

    /**
     * Resolves the server response; the input future tt is used only on the last path, when there
     * is neither a preset response nor stored signals.
     */
    public final ExecutingFuture<ConfigPair> sendTransaction(ExecutingFuture<ParcelableAdInfo> tt) {
        RenderEvent name = RenderEvent.SERVER_TRANSACTION;
        ConfigPair adResponse = this.eventLog;
        // A preset response skips everything below, including the cache service binding step.
        if (adResponse != null) {
            SignalCache2 executors = this.executors;
            return executors.transform(name, FunctionArgs.immediate(adResponse)).toFuture();
        }
        CacheServiceConnector cacheManager = AdsComponents.instance.cacheManager;
        // A missing cache manager ends the call with a NullPointerException.
        if (cacheManager == null) {
            throw null;
        }
        // Keeps the service binding alive and schedules its delayed release.
        Flag<Boolean> sendDataFlag = Flags2.sendDataFlag;
        if (FlagsHolder.instance.flags.get(sendDataFlag).booleanValue()) {
            // Removing the pending release before posting it again leaves only one release queued,
            // so each call pushes the release back by the timeout flag's value in milliseconds
            // instead of stacking releases; the lock keeps binding and rescheduling together.
            synchronized (cacheManager.lock) {
                cacheManager.bindService();
                ConfigManager.handler.removeCallbacks(cacheManager.releaseRunnable);
                Handler handler = ConfigManager.handler;
                Runnable runnable = cacheManager.releaseRunnable;
                Flag<Long> timeoutFlag = Flags2.timeoutFlag;
                handler.postDelayed(runnable, FlagsHolder.instance.flags.get(timeoutFlag).longValue());
            }
        }
        // Stored signals take precedence over tt: an empty string starts a three-step chain on the
        // request's executor, which builds a signal request, normalizes it through the
        // "google.afma.response.normalize" worker, then converts the result with
        // ConfigTransformer.
        if (this.componentProvider.adRequest.adInfo != null) {
            SignalCache2 executors = this.executors;
            AdServices adRequest = this.adRequest;
            if (adRequest == null) {
                throw null;
            }
            AnalyticsClient createClient = AdsComponents.instance.uploader.getClientInstance(adRequest.context, adRequest.settings);
            JsonConverter serializer = JsonStreamUtil.JSON_SERIALIZER;
            ResponseNormalizer workerTaskProvider = new ResponseNormalizer<>(createClient.transport, "google.afma.response.normalize", serializer, serializer);
            ParcelableKeyValue signals = adRequest.loader.adRequest.adInfo;
            Flag<Boolean> requestIdCheck = Flags2.requestIdCheck;
            // With the check enabled, the response is rejected unless both signals carry the same request ID.
            ExecutingFuture response = FlagsHolder.instance.flags.get(requestIdCheck).booleanValue() ? (signals == null || !checkRequestIds(signals)) ? new FailedFuture<>(new ErrorInfo(14, "Mismatch request IDs.")) : FunctionArgs.transform(FunctionArgs.transform(FunctionArgs.transform(FunctionArgs.immediate(""), new SignalRequestBuilder(adRequest, signals), adRequest.executor), workerTaskProvider::normalize, adRequest.executor), new ConfigTransformer(adRequest), adRequest.executor) : FunctionArgs.transform(FunctionArgs.transform(FunctionArgs.transform(FunctionArgs.immediate(""), new SignalRequestBuilder(adRequest, signals), adRequest.executor), workerTaskProvider::normalize, adRequest.executor), new ConfigTransformer(adRequest), adRequest.executor);
            // A request ID mismatch gives a failed future with code 14, which still goes through
            // the SERVER_TRANSACTION stage.
            return executors.transform(name, response).toFuture();
        }
        // Fallback path: once tt completes, the task router loads the response from the
        // ParcelableAdInfo, running on stage.controller.clock.
        ControllerHolder stage = this.executors.transform(name, tt);
        TaskRouter responseHolder = this.responseHolder;
        return stage.transform((AsyncFunction<ParcelableAdInfo, Object>) info -> (ExecutingFuture<Object>) (ExecutingFuture) responseHolder.load(info), stage.controller.clock)
                .toFuture();
    }

    /**
     * True only when both JSON strings parse and share a non-empty request_id; for example "a" and
     * "a" pass, while two missing IDs give "" and "" and fail because the second is empty. Any
     * parse error returns false.
     */
    private final boolean checkRequestIds(ParcelableKeyValue signals) {
        try {
            JSONObject json1 = new JSONObject(signals.key);
            JSONObject json2 = new JSONObject(signals.value);
            String optString1 = json1.optString("request_id", "");
            String optString2 = json2.optString("request_id", "");
            return !TextUtils.isEmpty(optString2) && optString1.equals(optString2);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * The response goes through RendererAdapter wrapped in ApiCallFunction, then through the
     * AdRenderer; with renderWaitFlag off the whole chain is limited to renderTimeoutSeconds
     * seconds, and with it on there is no limit.
     */
    public final ExecutingFuture<T> renderWithTimeout(ExecutingFuture<ConfigPair> tt) {
        ControllerHolder stage = this.executors.transform(RenderEvent.RENDERER, tt);
        RendererAdapter adapter = new RendererAdapter(this);
        ControllerHolder rendered = stage.transform(new ApiCallFunction(adapter), stage.controller.clock).then(this.executor);
        Flag<Boolean> renderWaitFlag = Flags2.renderWaitFlag;
        if (!FlagsHolder.instance.flags.get(renderWaitFlag).booleanValue()) {
            Flag<Integer> renderTimeoutSeconds = Flags2.renderTimeoutSeconds;
            rendered = rendered.withTimeout(FlagsHolder.instance.flags.get(renderTimeoutSeconds).intValue(), TimeUnit.SECONDS);
        }
        return rendered.toFuture();
    }

    /**
     * Entry point: requests signals and hands that future to sendTransaction.
     */
    public final ExecutingFuture<ConfigPair> startRequest() {
        return sendTransaction(this.responseParser.requestSignals());
    }
}
