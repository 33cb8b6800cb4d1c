package app.ads2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.common.Preconditions;

public final class AdResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = Preconditions.readHeader(in);
        long longField25 = 0L;
        long longField31 = 0L;
        int intField1 = 0;
        Bundle bundleField2 = null;
        LocationRecord locationRecord = null;
        AdLayoutParams adLayoutParams = null;
        String stringField5 = null;
        ApplicationInfo applicationInfo = null;
        PackageInfo packageInfo = null;
        String stringField8 = null;
        String stringField9 = null;
        String stringField10 = null;
        AdConfig2 adConfig = null;
        Bundle bundleField12 = null;
        int intField13 = 0;
        ArrayList<String> stringListField14 = null;
        Bundle bundleField15 = null;
        boolean booleanField16 = false;
        int intField18 = 0;
        int intField19 = 0;
        float floatField20 = 0.0f;
        String stringField21 = null;
        String stringField26 = null;
        ArrayList<String> stringListField27 = null;
        String stringField28 = null;
        ParcelableFlags muteState = null;
        ArrayList<String> stringListField30 = null;
        String stringField33 = null;
        float floatField34 = 0.0f;
        boolean booleanField40 = false;
        int intField35 = 0;
        int intField36 = 0;
        boolean booleanField37 = false;
        String stringField39 = null;
        String stringField41 = null;
        boolean booleanField42 = false;
        int intField43 = 0;
        Bundle bundleField44 = null;
        String stringField45 = null;
        ParcelableInt parcelableInt = null;
        boolean booleanField47 = false;
        Bundle bundleField48 = null;
        String stringField49 = null;
        String stringField50 = null;
        String stringField51 = null;
        boolean booleanField52 = false;
        ArrayList<Integer> intList = null;
        String stringField54 = null;
        ArrayList<String> stringListField55 = null;
        int intField56 = 0;
        boolean booleanField57 = false;
        boolean booleanField58 = false;
        boolean booleanField59 = false;
        ArrayList<String> stringListField60 = null;
        String stringField61 = null;
        ParcelableInfo parcelableInfo = null;
        String stringField64 = null;
        Bundle bundleField65 = null;
        while (in.dataPosition() < end) {
            int readInt = in.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    intField1 = Preconditions.readInt(in, readInt);
                    break;
                case '\u0002':
                    bundleField2 = Preconditions.readBundle(in, readInt);
                    break;
                case '\u0003':
                    locationRecord = Preconditions.readParcelable(in, readInt, LocationRecord.CREATOR);
                    break;
                case '\u0004':
                    adLayoutParams = Preconditions.readParcelable(in, readInt, AdLayoutParams.CREATOR);
                    break;
                case '\u0005':
                    stringField5 = Preconditions.readString(in, readInt);
                    break;
                case '\u0006':
                    applicationInfo = Preconditions.readParcelable(in, readInt, ApplicationInfo.CREATOR);
                    break;
                case '\u0007':
                    packageInfo = Preconditions.readParcelable(in, readInt, PackageInfo.CREATOR);
                    break;
                case '\b':
                    stringField8 = Preconditions.readString(in, readInt);
                    break;
                case '\t':
                    stringField9 = Preconditions.readString(in, readInt);
                    break;
                case '\n':
                    stringField10 = Preconditions.readString(in, readInt);
                    break;
                case '\u000b':
                    adConfig = Preconditions.readParcelable(in, readInt, AdConfig2.CREATOR);
                    break;
                case '\f':
                    bundleField12 = Preconditions.readBundle(in, readInt);
                    break;
                case '\r':
                    intField13 = Preconditions.readInt(in, readInt);
                    break;
                case '\u000e':
                    stringListField14 = Preconditions.readStringList(in, readInt);
                    break;
                case '\u000f':
                    bundleField15 = Preconditions.readBundle(in, readInt);
                    break;
                case '\u0010':
                    booleanField16 = Preconditions.readBoolean(in, readInt);
                    break;
                case '\u0012':
                    intField18 = Preconditions.readInt(in, readInt);
                    break;
                case '\u0013':
                    intField19 = Preconditions.readInt(in, readInt);
                    break;
                case '\u0014':
                    floatField20 = Preconditions.readFloat(in, readInt);
                    break;
                case '\u0015':
                    stringField21 = Preconditions.readString(in, readInt);
                    break;
                case '\u0019':
                    longField25 = Preconditions.readLong(in, readInt);
                    break;
                case '\u001a':
                    stringField26 = Preconditions.readString(in, readInt);
                    break;
                case '\u001b':
                    stringListField27 = Preconditions.readStringList(in, readInt);
                    break;
                case '\u001c':
                    stringField28 = Preconditions.readString(in, readInt);
                    break;
                case '\u001d':
                    muteState = Preconditions.readParcelable(in, readInt, ParcelableFlags.CREATOR);
                    break;
                case '\u001e':
                    stringListField30 = Preconditions.readStringList(in, readInt);
                    break;
                case '\u001f':
                    longField31 = Preconditions.readLong(in, readInt);
                    break;
                case '!':
                    stringField33 = Preconditions.readString(in, readInt);
                    break;
                case '\"':
                    floatField34 = Preconditions.readFloat(in, readInt);
                    break;
                case '#':
                    intField35 = Preconditions.readInt(in, readInt);
                    break;
                case '$':
                    intField36 = Preconditions.readInt(in, readInt);
                    break;
                case '%':
                    booleanField37 = Preconditions.readBoolean(in, readInt);
                    break;
                case '\'':
                    stringField39 = Preconditions.readString(in, readInt);
                    break;
                case '(':
                    booleanField40 = Preconditions.readBoolean(in, readInt);
                    break;
                case ')':
                    stringField41 = Preconditions.readString(in, readInt);
                    break;
                case '*':
                    booleanField42 = Preconditions.readBoolean(in, readInt);
                    break;
                case '+':
                    intField43 = Preconditions.readInt(in, readInt);
                    break;
                case ',':
                    bundleField44 = Preconditions.readBundle(in, readInt);
                    break;
                case '-':
                    stringField45 = Preconditions.readString(in, readInt);
                    break;
                case '.':
                    parcelableInt = Preconditions.readParcelable(in, readInt, ParcelableInt.CREATOR);
                    break;
                case '/':
                    booleanField47 = Preconditions.readBoolean(in, readInt);
                    break;
                case '0':
                    bundleField48 = Preconditions.readBundle(in, readInt);
                    break;
                case '1':
                    stringField49 = Preconditions.readString(in, readInt);
                    break;
                case '2':
                    stringField50 = Preconditions.readString(in, readInt);
                    break;
                case '3':
                    stringField51 = Preconditions.readString(in, readInt);
                    break;
                case '4':
                    booleanField52 = Preconditions.readBoolean(in, readInt);
                    break;
                case '5':
                    // Integer list: size-prefixed block holding a count followed by the values
                    int size = Preconditions.readSize(in, readInt);
                    int dataPosition = in.dataPosition();
                    if (size == 0) {
                        intList = null;
                        break;
                    } else {
                        intList = new ArrayList<>();
                        int count = in.readInt();
                        for (int index = 0; index < count; index++) {
                            intList.add(Integer.valueOf(in.readInt()));
                        }
                        in.setDataPosition(size + dataPosition);
                        break;
                    }
                case '6':
                    stringField54 = Preconditions.readString(in, readInt);
                    break;
                case '7':
                    stringListField55 = Preconditions.readStringList(in, readInt);
                    break;
                case '8':
                    intField56 = Preconditions.readInt(in, readInt);
                    break;
                case '9':
                    booleanField57 = Preconditions.readBoolean(in, readInt);
                    break;
                case ':':
                    booleanField58 = Preconditions.readBoolean(in, readInt);
                    break;
                case ';':
                    booleanField59 = Preconditions.readBoolean(in, readInt);
                    break;
                case '<':
                    stringListField60 = Preconditions.readStringList(in, readInt);
                    break;
                case '=':
                    stringField61 = Preconditions.readString(in, readInt);
                    break;
                case '?':
                    parcelableInfo = Preconditions.readParcelable(in, readInt, ParcelableInfo.CREATOR);
                    break;
                case '@':
                    stringField64 = Preconditions.readString(in, readInt);
                    break;
                case 'A':
                    bundleField65 = Preconditions.readBundle(in, readInt);
                    break;
                default:
                    Preconditions.skipUnknownField(in, readInt);
                    break;
            }
        }
        Preconditions.checkHeaderEnd(in, end);
        return new AdRequestInfoParcel(intField1, bundleField2, locationRecord, adLayoutParams, stringField5, applicationInfo,
                packageInfo, stringField8, stringField9, stringField10, adConfig, bundleField12, intField13,
                stringListField14, bundleField15, booleanField16, intField18, intField19, floatField20, stringField21,
                longField25, stringField26, stringListField27, stringField28, muteState, stringListField30,
                longField31, stringField33, floatField34, booleanField40, intField35, intField36, booleanField37,
                stringField39, stringField41, booleanField42, intField43, bundleField44, stringField45, parcelableInt,
                booleanField47, bundleField48, stringField49, stringField50, stringField51, booleanField52, intList,
                stringField54, stringListField55, intField56, booleanField57, booleanField58, booleanField59,
                stringListField60, stringField61, parcelableInfo, stringField64, bundleField65);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdRequestInfoParcel[i];
    }
}
