package app.ads2;

/** The native ad's media view side: the ad it shows, null until one is bound. */
public final class MediaViewHost {
    public InternalNativeAd nativeAd;
}
