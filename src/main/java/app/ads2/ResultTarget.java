package app.ads2;

/** Holds the last loaded ad that ResultHandler applied; guarded by the target itself. */
public final class ResultTarget {
    public LoadedAd result;
}
