package app.ads2;

import android.content.Context;

import app.shared.DataConverter;

/**
 * The ads JavaScript engine client of an AnalyticsClient, which rpc calls and response
 * normalizers run through: what the engine is made from, and the converters of its requests and
 * responses.
 */
public final class Tracker {
    public final Context context;
    public final AdConfig2 config;
    public final String name;
    public final DataConverter<AppOpenPresentationCallbackProxy> responseConverter;
    public final DataConverter<AppOpenPresentationCallbackProxy> requestConverter;
    /** Guards the engine's load state below. */
    public final Object lock = new Object();
    /** 1 once loading a new engine has failed. */
    public int engineState;
    /** 1 once a session of the engine is ready. */
    public int status;
    /** Loads failed since the last engine that loaded. */
    public int failureCount;
    /** The loaded engine that calls run on; set by whoever loads it for this client. */
    public ExecutingFuture<JsEngine> engine;
    /** The state of the engine session calls go to; the one before it is marked destroyable. */
    public JsEngineState currentEngine;
    /** The state of the session whose engine loaded last. */
    public JsEngineState sessionState;

    public Tracker(Context context, AdConfig2 config, String name,
            DataConverter<AppOpenPresentationCallbackProxy> responseConverter,
            DataConverter<AppOpenPresentationCallbackProxy> requestConverter) {
        this.context = context;
        this.config = config;
        this.name = name;
        this.responseConverter = responseConverter;
        this.requestConverter = requestConverter;
    }
}
