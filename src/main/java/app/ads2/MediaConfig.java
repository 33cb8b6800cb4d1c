package app.ads2;

import app.formats.AdSizeConfig;

/**
 * The configuration of one ad request, as AdRequestBuilder.build() makes it once the ad unit, the
 * ad size and the request parcel are set. Its fields are fixed from then on; the ones the builder
 * left unset stay null.
 */
public final class MediaConfig {
    public final String adUnitId;
    public final AdLayoutParams adSize;
    public final LocationRecord adRequest;
    /** The ad format the request is for; 3 is a rewarded interstitial. */
    public final int type;
    /** The video options asked for (start muted, custom controls, click to expand), if any. */
    public final ParcelableFlags muteState;
    /** The orientation requested for an app open ad (1 portrait, 2 landscape), if any. */
    public final IntParcelable orientation;
    /** The callback options the builder was given, if any. */
    public final ParcelableFlags callback;
    /** The ad size options the builder was given, if any; a native video web view takes the video click setting when set. */
    public final AdSizeConfig adAreaLayout;
    /** The native ad types the request accepts, as strings ("6" is unified); the builder sets none, so it stays empty. */
    public final java.util.List<String> experimentIds = new java.util.ArrayList<>();

    public MediaConfig(AdRequestBuilder builder) {
        this.adUnitId = builder.adUnitId;
        this.adSize = builder.adSize;
        this.adRequest = builder.adRequest;
        this.type = builder.requestVersion;
        this.muteState = builder.mediationExtras;
        this.orientation = builder.locationInfo;
        this.callback = builder.callbackOptions;
        this.adAreaLayout = builder.adSizeConfig;
    }

    public final ParcelableFlags getCallback() {
        return this.callback;
    }
}
