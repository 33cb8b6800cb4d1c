package app.ads2;

/** The module the analytics client's factory (AdLoaderFactory4) is made from (held as a type only). */
public final class AnalyticsModule {
}
