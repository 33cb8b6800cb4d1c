package app.ads2;

/** The signal source SessionSourceFactory hands out when USE_CONTEXT_SOURCE is on. */
public interface ContextSource {
}
