package nativead;

/**
 * A loaded native ad. The ads client hands one to the app through {@link OnNativeAdLoadedListener};
 * the app fills a native ad view from its assets.
 */
public abstract class NativeAdSource extends com.google.android.gms.ads.nativead.NativeAd {
    /** The store rating of the advertised app, or null when the ad has none. */
    public abstract Double getStarRating();

    /** The ad's AdChoices (attribution) info: its images. */
    public abstract static class ChoicesInfo {
    }

    /** Told of each native ad that an ad loader has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAdSource nativeAd);
    }
}
