package app.ads2;

/** The package-info signal's first module (ProviderRegistry passes a new one); PackageInfoFetcher keeps nothing of it. */
public final class Hook {
}
