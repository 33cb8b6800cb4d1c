package app.ads2;

/**
 * The media module of an ad's object graph, as EmptyHolder2 is its request module: it holds no
 * state; the factories that take it (AdRequestHelper, MediaStateFactory) build from their other inputs.
 */
public final class ResponseCache {
}
