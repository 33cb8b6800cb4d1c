package app.ads2;

/** The shared handler IntentBridgeHandlers keeps as CACHE_HANDLER; no message is routed to it yet. */
public final class CacheHandler {
}
