package app.ads2;

import android.content.Context;

/**
 * The ad that AppComponent2.getSignals2() builds for an adapter load: its components, web view and
 * show callback, its viewability listeners, lifecycle emitter, signals, event summary, response and
 * error reporter.
 */
public final class AdSession2 extends AdCallbackBase {
    public final Context context;
    public final AdWebView2 webView;
    public final ContextCallback callback;
    public final SignalCollectorSet viewability;
    public final CancelBinder lifecycleEmitter;
    public final SignalsBundleHolder signals;
    public final ConfigWrapper eventSummary;
    public final AdResponse response;
    public final ErrorReporter errorReporter;

    public AdSession2(ServiceComponents components, Context context, AdWebView2 webView, ContextCallback callback, SignalCollectorSet viewability, CancelBinder lifecycleEmitter, SignalsBundleHolder signals, ConfigWrapper eventSummary, AdResponse response, ErrorReporter errorReporter) {
        super(components);
        this.context = context;
        this.webView = webView;
        this.callback = callback;
        this.viewability = viewability;
        this.lifecycleEmitter = lifecycleEmitter;
        this.signals = signals;
        this.eventSummary = eventSummary;
        this.response = response;
        this.errorReporter = errorReporter;
    }
}
