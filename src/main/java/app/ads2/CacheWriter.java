package app.ads2;

/** One of the shared components that ComponentHolder3 holds; nothing reads it yet. */
public final class CacheWriter {
}
