/*
 * Writes the request settings into a Parcel as a tagged object. writeToParcel opens the object
 * header, writes each of the 23 fields under its id, with either a size header or a type-specific
 * helper, and then closes the header. CREATOR handles the reverse direction, so any change to an
 * id or an encoding must be made on both sides.
 */
package app.ads2;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

/**
 * An ad request as it crosses the binder: what the app asked for (extras, keywords, location,
 * content URL, targeting tags) and where the request came from. Field ids 1 to 23 follow the
 * constructor's order, as LocationRecordCreator reads them.
 */
public final class LocationRecord extends AbstractSafeParcelable {
    /**
     * Android uses this creator to rebuild a record from a Parcel; it must read each field under
     * the same id that writeToParcel writes.
     */
    public static final Parcelable.Creator<LocationRecord> CREATOR = new LocationRecordCreator();

    public final int versionCode;
    public final long birthday;
    public final Bundle extras;
    public final int gender;
    public final List<String> keywords;
    public final boolean testEnabled;
    public final int tagForChildDirectedTreatment;
    public final boolean manualImpressionsEnabled;
    public final String publisherProvidedId;
    public final ParcelableValue searchParams;
    public final Location location;
    public final String contentUrl;
    public final Bundle networkExtras;
    public final Bundle customTargeting;
    public final List<String> categoryExclusions;
    public final String requestAgent;
    public final String requestPackage;
    public final boolean testMode;
    public final ParcelableKeyValue adInfo;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List<String> neighboringContentUrls;
    public final int httpTimeoutMillis;

    public LocationRecord(int versionCode, long birthday, Bundle extras, int gender, List<String> keywords,
            boolean testEnabled, int tagForChildDirectedTreatment, boolean manualImpressionsEnabled,
            String publisherProvidedId, ParcelableValue searchParams, Location location, String contentUrl,
            Bundle networkExtras, Bundle customTargeting, List<String> categoryExclusions, String requestAgent,
            String requestPackage, boolean testMode, ParcelableKeyValue adInfo, int tagForUnderAgeOfConsent,
            String maxAdContentRating, List<String> neighboringContentUrls, int httpTimeoutMillis) {
        this.versionCode = versionCode;
        this.birthday = birthday;
        // A null extras bundle is replaced by an empty one, so readers of extras never get null.
        this.extras = extras == null ? new Bundle() : extras;
        this.gender = gender;
        this.keywords = keywords;
        this.testEnabled = testEnabled;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.publisherProvidedId = publisherProvidedId;
        this.searchParams = searchParams;
        this.location = location;
        this.contentUrl = contentUrl;
        // The same null-to-empty rule as for extras.
        this.networkExtras = networkExtras == null ? new Bundle() : networkExtras;
        // Unlike the two bundles above, customTargeting and the three string lists keep null as
        // null.
        this.customTargeting = customTargeting;
        this.categoryExclusions = categoryExclusions;
        this.requestAgent = requestAgent;
        this.requestPackage = requestPackage;
        this.testMode = testMode;
        this.adInfo = adInfo;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.neighboringContentUrls = neighboringContentUrls;
        this.httpTimeoutMillis = httpTimeoutMillis;
    }

    // Fixed-size fields are written as a header (size in the high half, field id in the low half)
    // followed by the value.
    private static void writeInt(Parcel out, int id, int value) {
        // For example, id 7 for a 4-byte int gives the header (4 << 16) | 7 = 0x00040007, followed
        // by the value as a separate int.
        out.writeInt((4 << 16) | id);
        out.writeInt(value);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = Preconditions.beginObjectHeader(out);
        writeInt(out, 1, this.versionCode);
        // The long has no helper, so its header is written inline with size 8: (8 << 16) | 2 =
        // 0x00080002, followed by the 8-byte value.
        out.writeInt((8 << 16) | 2);
        out.writeLong(this.birthday);
        Preconditions.writeBundle(out, 3, this.extras, false);
        writeInt(out, 4, this.gender);
        Preconditions.writeStringList(out, 5, this.keywords, false);
        // Booleans are written as the ints 1 and 0 under the 4-byte header.
        writeInt(out, 6, this.testEnabled ? 1 : 0);
        writeInt(out, 7, this.tagForChildDirectedTreatment);
        writeInt(out, 8, this.manualImpressionsEnabled ? 1 : 0);
        Preconditions.writeString(out, 9, this.publisherProvidedId, false);
        // flags is passed down to the nested parcelables so they are written with the same flags
        // as this record.
        Preconditions.writeParcelable(out, 10, this.searchParams, flags, false);
        Preconditions.writeParcelable(out, 11, this.location, flags, false);
        Preconditions.writeString(out, 12, this.contentUrl, false);
        Preconditions.writeBundle(out, 13, this.networkExtras, false);
        Preconditions.writeBundle(out, 14, this.customTargeting, false);
        Preconditions.writeStringList(out, 15, this.categoryExclusions, false);
        Preconditions.writeString(out, 16, this.requestAgent, false);
        Preconditions.writeString(out, 17, this.requestPackage, false);
        writeInt(out, 18, this.testMode ? 1 : 0);
        Preconditions.writeParcelable(out, 19, this.adInfo, flags, false);
        writeInt(out, 20, this.tagForUnderAgeOfConsent);
        Preconditions.writeString(out, 21, this.maxAdContentRating, false);
        Preconditions.writeStringList(out, 22, this.neighboringContentUrls, false);
        // The last id is 23; a new field would take id 24 and must be written before the header is
        // closed.
        writeInt(out, 23, this.httpTimeoutMillis);
        // Closes the object opened by beginObjectHeader, using the value that call returned, so
        // this call must come after every field write.
        Preconditions.finishVariableData(out, header);
    }
}
