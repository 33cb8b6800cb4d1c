package app.ads2;

/**
 * The stages of loading an ad that the event logger names and the timing listener times.
 */
public enum RenderEvent {
    SIGNALS,
    GMS_SIGNALS,
    REQUEST_PARCEL,
    NOTIFY_CACHE_HIT,
    BUILD_URL,
    HTTP,
    PRE_PROCESS,
    SERVER_TRANSACTION,
    RENDERER,
    CUSTOM_RENDER_SYN,
    CUSTOM_RENDER_ACK,
}
