package app.ads2;

/** The request's extras builder that each AdRequestBuilder keeps (bundleBuilder). */
public final class BundleBuilder {
}
