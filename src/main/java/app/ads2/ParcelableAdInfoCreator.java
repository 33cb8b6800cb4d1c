/*
 * Rebuilds a ParcelableAdInfo from a parcel in the safe-parcelable layout. readHeader gives the
 * position where this object's data ends. Each field then comes as an int header followed by its
 * value, and the loop dispatches on the field id until that end. Fields absent from the parcel
 * keep their null defaults, so the constructor can receive any of them as null.
 */
package app.ads2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

import java.util.List;

/** Reads a ParcelableAdInfo by the field ids its writeToParcel uses. */
public final class ParcelableAdInfoCreator implements Parcelable.Creator<ParcelableAdInfo> {
    @Override
    public final ParcelableAdInfo createFromParcel(Parcel parcel) {
        int end = Preconditions.readHeader(parcel);
        Bundle extras = null;
        AdConfig2 adRequest = null;
        ApplicationInfo applicationInfo = null;
        String adUnitId = null;
        List<String> assetNames = null;
        PackageInfo packageInfo = null;
        String contentUrl = null;
        String adUnitPath = null;
        ParcelableKeyValue loadState = null;
        String adString = null;
        // The loop is bounded by end, not by the parcel's size, so data after this object is left
        // for the caller.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which select the field; the full
            // header still goes to each reader.
            switch ((char) header) {
                case 1:
                    extras = Preconditions.readBundle(parcel, header);
                    break;
                case 2:
                    adRequest = Preconditions.readParcelable(parcel, header, AdConfig2.CREATOR);
                    break;
                case 3:
                    applicationInfo = Preconditions.readParcelable(parcel, header, ApplicationInfo.CREATOR);
                    break;
                case 4:
                    adUnitId = Preconditions.readString(parcel, header);
                    break;
                case 5:
                    assetNames = Preconditions.readStringList(parcel, header);
                    break;
                case 6:
                    packageInfo = Preconditions.readParcelable(parcel, header, PackageInfo.CREATOR);
                    break;
                case 7:
                    contentUrl = Preconditions.readString(parcel, header);
                    break;
                case 9:
                    adUnitPath = Preconditions.readString(parcel, header);
                    break;
                case 10:
                    loadState = Preconditions.readParcelable(parcel, header, ParcelableKeyValue.CREATOR);
                    break;
                case 11:
                    adString = Preconditions.readString(parcel, header);
                    break;
                // Ids with no case here, 8 among them, are skipped by their header rather than
                // failing, so the rest of the object still reads.
                default:
                    Preconditions.skipUnknownField(parcel, header);
                    break;
            }
        }
        Preconditions.checkHeaderEnd(parcel, end);
        return new ParcelableAdInfo(extras, adRequest, applicationInfo, adUnitId, assetNames, packageInfo,
                contentUrl, adUnitPath, loadState, adString);
    }

    @Override
    public final ParcelableAdInfo[] newArray(int size) {
        return new ParcelableAdInfo[size];
    }
}
