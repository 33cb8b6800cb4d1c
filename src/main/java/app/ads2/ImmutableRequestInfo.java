/*
 * Holds a snapshot of ad request settings, taken from a RequestInfoBuilder at construction. Sets
 * and the map from the builder are wrapped as unmodifiable views. Lists, bundles and the location
 * are kept by reference.
 */
package app.ads2;

import android.location.Location;
import android.os.Bundle;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class ImmutableRequestInfo {
    public final Date timestamp;
    public final String contentUrl;
    public final List<String> keywords;
    public final int priority;


    public final Set<String> deviceIds;
    public final Location location;

    /**
     * Bundles are shared by reference, so later changes to the builder's bundles show up here as
     * well.
     */
    public final Bundle extras;
    public final Map<Class<? extends Object>, Object> customTargeting;
    public final String appVersion;
    public final String packageName;


    @NotOnlyInitialized
    public final ParcelableValue identifier;
    public final int tagForChild;
    public final Set<String> excludedIds;

    public final Bundle networkExtras;
    public final Set<String> contentKeywords;
    public final boolean isTestMode;
    public final AdapterInfo adapterInfo;
    public final int version;

    public ImmutableRequestInfo(RequestInfoBuilder builder) {
        this.timestamp = builder.timestamp;
        this.contentUrl = builder.contentUrl;
        // The keywords list is stored as given rather than wrapped, so it can still be changed
        // through this field or through the builder.
        this.keywords = builder.keywords;

        this.priority = builder.priority;
        // An unmodifiable view is not a copy, so it still reflects later changes to the builder's
        // set.
        this.deviceIds = Collections.unmodifiableSet(builder.deviceIds);
        this.location = builder.location;
        this.extras = builder.extras;


        this.customTargeting = Collections.unmodifiableMap(builder.customTargeting);
        this.appVersion = builder.appVersion;

        this.packageName = builder.packageName;
        this.identifier = null;
        this.tagForChild = builder.tagForChild;
        // excludedIds is filled from the builder's testDeviceIds set, not from deviceIds.
        this.excludedIds = Collections.unmodifiableSet(builder.testDeviceIds);

        this.networkExtras = builder.networkExtras;
        this.contentKeywords = Collections.unmodifiableSet(builder.contentKeywords);
        this.isTestMode = builder.isTestMode;
        this.adapterInfo = null;

        this.version = builder.version;
    }
}
