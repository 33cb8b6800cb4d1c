package app.ads2;

/** A source the ad-id client may be given at construction; the client reads nothing from it. */
public interface AdIdDependency {
}
