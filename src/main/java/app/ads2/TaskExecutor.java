package app.ads2;

/**
 * Runs the load work of an ad request handler; the preload pool (AdRequestProcessor) is the one
 * that also keeps the request its cached ads are looked up under.
 */
public interface TaskExecutor {
}
