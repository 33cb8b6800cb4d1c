/*
 * Builds a JsMessenger from the captured fields and starts loading its script engine in the
 * background, then returns the messenger at once. Loading is two chained steps. A WebViewLoader
 * runs on ThreadPools.DEFAULT with an engine source read from a flag. An EngineInitializer then
 * finishes the setup on the messenger's executor. The chained future is kept in the messenger's
 * engineFuture field, and its failure is logged under a fixed label.
 */
package app.ads2;

import android.content.Context;

import ads.signals.AdSession;
import app.ads2.Preconditions;
import app.parse.FunctionArgs;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Callable that creates a {@link JsMessenger} and starts loading its native JavaScript engine
 * asynchronously.
 */
public final class InitializeEngineCallable implements Callable {

    public final Context context;
    public final Executor executor;
    public final GestureDetectorHolder config;
    public final AdConfig2 owner;
    public final AdSession requestInfo;
    public final WebViewFactory engineConfig;
    public final ReportQueue factory;
    public final ImpressionRecorder messageSink;
    public final RequestConfig scheduler;
    public final ResponseProvider logger;

    public InitializeEngineCallable(
            Context context,
            Executor executor,
            GestureDetectorHolder config,
            AdConfig2 owner,
            AdSession requestInfo,
            WebViewFactory engineConfig,
            ReportQueue factory,
            ImpressionRecorder messageSink,
            RequestConfig scheduler,
            ResponseProvider logger) {
        this.context = context;
        this.executor = executor;
        this.config = config;
        this.owner = owner;
        this.requestInfo = requestInfo;
        this.engineConfig = engineConfig;
        this.factory = factory;
        this.messageSink = messageSink;
        this.scheduler = scheduler;
        this.logger = logger;
    }

    @Override
    public Object call() throws Exception {
        // The messenger takes its settings from this callable, and the steps below read the
        // context, config, session and executor back from the messenger.
        JsMessenger messenger = new JsMessenger(this);
        // engineFuture is assigned while the messenger's lock is held, so other code that locks
        // the messenger sees the field already set.
        synchronized (messenger) {
            Context context = messenger.context;
            AdConfig2 adConfig = messenger.adConfig;
            Flag<String> engineFlag = Flags2.jsEngineSource;
            // The flag is read once per call, and its value stays fixed for this load.
            String engineSource = FlagsHolder.instance.flags.get(engineFlag);
            GestureDetectorHolder gestureHolder = messenger.gestureHolder;
            AdSession session = messenger.session;
            Preconditions.logOnFailure(
                    messenger.engineFuture =
                            FunctionArgs.chain(
                                    FunctionArgs.callAsync(
                                            FunctionArgs.immediateFuture(null),
                                            new WebViewLoader(
                                                    context, gestureHolder, adConfig, session,
                                                    engineSource),
                                            ThreadPools.DEFAULT),
                                    new EngineInitializer(messenger),
                                    messenger.executor),
                    "NativeJavascriptExecutor.initializeEngine");
        }
        // Returned before the engine is ready, so a load failure shows only through engineFuture
        // and the log.
        return messenger;
    }
}
