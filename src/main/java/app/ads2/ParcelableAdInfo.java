/*
 * Carries an ad request together with its app, package, asset and URL details, and writes them to
 * an Android Parcel in the safe-parcel layout, where each value is tagged with a numeric field id.
 * The static CREATOR rebuilds instances from that layout. loadState and adString are the only
 * fields that are not final, so they can change between construction and writing.
 */
package app.ads2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import app.safeparcel.AbstractSafeParcelable;
import app.common.Preconditions;

@ParametersAreNonnullByDefault
public final class ParcelableAdInfo extends AbstractSafeParcelable {
    public final Bundle extras;

    public final AdConfig2 adRequest;

    public final String adUnitId;

    public final ApplicationInfo applicationInfo;

    public final List<String> assetNames;

    public final PackageInfo packageInfo;

    public final String contentUrl;

    public final String adUnitPath;

    public ParcelableKeyValue loadState;

    public String adString;

    /**
     * The parameter order does not follow the field ids: applicationInfo comes before adUnitId
     * here but is written as id 3 against id 4, and htmlString is stored as adString.
     */
    public ParcelableAdInfo(Bundle extras, AdConfig2 adRequest, ApplicationInfo applicationInfo, String adUnitId, List<String> assetNames, PackageInfo packageInfo, String contentUrl, String adUnitPath, ParcelableKeyValue loadState, String htmlString) {
        this.extras = extras;
        this.adRequest = adRequest;
        this.adUnitId = adUnitId;
        this.applicationInfo = applicationInfo;
        this.assetNames = assetNames;
        this.packageInfo = packageInfo;
        this.contentUrl = contentUrl;
        this.adUnitPath = adUnitPath;
        this.loadState = loadState;
        this.adString = htmlString;
    }

    public static final Parcelable.Creator<ParcelableAdInfo> CREATOR = new ParcelableAdInfoCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned here is handed back to finishVariableData after the last field, so
        // every field write must fall between these two calls.
        int mask = Preconditions.beginObjectHeader(out);
        Preconditions.writeBundle(out, 1, extras, false);
        // The caller's flags pass through to each nested Parcelable write.
        Preconditions.writeParcelable(out, 2, adRequest, flags, false);
        Preconditions.writeParcelable(out, 3, applicationInfo, flags, false);
        Preconditions.writeString(out, 4, adUnitId, false);
        Preconditions.writeStringList(out, 5, assetNames, false);
        Preconditions.writeParcelable(out, 6, packageInfo, flags, false);
        Preconditions.writeString(out, 7, contentUrl, false);

        // The ids jump from 7 to 9, and nothing is written under id 8.
        Preconditions.writeString(out, 9, adUnitPath, false);
        Preconditions.writeParcelable(out, 10, loadState, flags, false);
        Preconditions.writeString(out, 11, adString, false);
        Preconditions.finishVariableData(out, mask);
    }
}
