package app.ads2;

/** The cache service's module, put in the listener sets of SetProvider6, SetProvider8 and SetSupplier, which only pass it on. */
public final class CacheServiceModule {
}
