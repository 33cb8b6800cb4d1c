package app.ads2;

/**
 * The tasks whose start and end the timing listener records.
 */
public enum SignalType {
    SIGNALS,
    REQUEST_PARCEL,
    NOTIFY_CACHE_HIT,
    RENDERER,
    CUSTOM_RENDER_SYN,
    CUSTOM_RENDER_ACK,
}
