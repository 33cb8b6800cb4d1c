/*
 * Mutable holder for ad request settings, filled in field by field and then turned into a
 * MediaConfig by build.
 */
package app.ads2;

import app.common.Checks;
import app.formats.AdSizeConfig;
import app.formats.ContentInfo;

import java.util.ArrayList;

public final class AdRequestBuilder {

    public int requestVersion = 1;

    public final BundleBuilder bundleBuilder = new BundleBuilder();
    public boolean manualImpressions = false;
    public AdLayoutParams adSize;
    public AppEventBridge requestOptions;
    public ParcelableInfo extras;
    public String adUnitId;
    public ParcelableFlags callbackOptions;
    public ArrayList<String> keywords;
    public ArrayList<String> categoryExclusions;
    public boolean testMode;
    public Targeting targeting;
    public ContentInfo contentInfo;
    public CorrelationIdProviderProxy correlationProvider;
    public ParcelableFlags mediationExtras;
    public IntParcelable locationInfo;
    public AdSizeConfig adSizeConfig;
    public LocationRecord adRequest;

    /**
     * build checks only the ad unit id, the ad size and adRequest, and each missing one fails
     * through Checks.checkNotNull with its message. Every other field may stay null or at its
     * default. The builder itself is handed to MediaConfig, which decides which fields it reads.
     */
    public final MediaConfig build() {
        Checks.checkNotNull(adUnitId, "ad unit must not be null");
        Checks.checkNotNull(adSize, "ad size must not be null");
        Checks.checkNotNull(adRequest, "ad request must not be null");
        return new MediaConfig(this);
    }
}
