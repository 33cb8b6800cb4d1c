/*
 * Rebuilds a ConfigResult from a Parcel written as one length-delimited object of tagged fields.
 * It reads field headers until the parcel position reaches the end offset taken from the object
 * header, dispatches each by field id to a typed reader, and keeps the preset default for any
 * field that never appears. Unrecognised ids are skipped, so fields may arrive in any order and
 * extra fields do not stop the read.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.common.CommonUtils;

public final class ConfigCreator2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel offset where this object's data ends; the loop below stops there.
        int end = CommonUtils.validateObjectHeader(parcel);
        long long6 = 0L;
        long long7 = 0L;
        long long13 = 0L;
        long long14 = 0L;
        long long22 = 0L;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        String string8 = null;
        String string12 = null;
        String string19 = null;
        Boolean boolean21 = null;
        ArrayList<String> list23 = null;
        String string24 = null;
        // These initial values are what the result carries for any field id absent from the
        // parcel.
        String string25 = "";
        long long11 = -2147483648L;
        boolean flag9 = true;
        boolean flag10 = false;
        int int15 = 0;
        boolean flag16 = true;
        boolean flag18 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header int, which select the
            // field; the full header is still passed to each reader.
            switch ((char) readInt) {
                case 2:
                    string2 = CommonUtils.createString(parcel, readInt);
                    break;
                case 3:
                    string3 = CommonUtils.createString(parcel, readInt);
                    break;
                case 4:
                    string4 = CommonUtils.createString(parcel, readInt);
                    break;
                case 5:
                    string5 = CommonUtils.createString(parcel, readInt);
                    break;
                case 6:
                    long6 = CommonUtils.readLong(parcel, readInt);
                    break;
                case 7:
                    long7 = CommonUtils.readLong(parcel, readInt);
                    break;
                case 8:
                    string8 = CommonUtils.createString(parcel, readInt);
                    break;
                case 9:
                    flag9 = CommonUtils.readBoolean(parcel, readInt);
                    break;
                case 10:
                    flag10 = CommonUtils.readBoolean(parcel, readInt);
                    break;
                case 11:
                    long11 = CommonUtils.readLong(parcel, readInt);
                    break;
                case 12:
                    string12 = CommonUtils.createString(parcel, readInt);
                    break;
                case 13:
                    long13 = CommonUtils.readLong(parcel, readInt);
                    break;
                case 14:
                    long14 = CommonUtils.readLong(parcel, readInt);
                    break;
                case 15:
                    int15 = CommonUtils.readInt(parcel, readInt);
                    break;
                case 16:
                    flag16 = CommonUtils.readBoolean(parcel, readInt);
                    break;
                case 18:
                    flag18 = CommonUtils.readBoolean(parcel, readInt);
                    break;
                case 19:
                    string19 = CommonUtils.createString(parcel, readInt);
                    break;
                case 21:
                    // Optional Boolean: a zero size means the value is absent
                    int size = CommonUtils.readSize(parcel, readInt);
                    if (size != 0) {
                        // The declared size is checked against 4, the bytes of the single int read
                        // next; any nonzero int becomes true.
                        CommonUtils.checkSize(parcel, readInt, size, 4);
                        boolean21 = Boolean.valueOf(parcel.readInt() != 0);
                    } else {
                        boolean21 = null;
                    }
                    break;
                case 22:
                    long22 = CommonUtils.readLong(parcel, readInt);
                    break;
                case 23:
                    list23 = CommonUtils.createStringList(parcel, readInt);
                    break;
                case 24:
                    string24 = CommonUtils.createString(parcel, readInt);
                    break;
                case 25:
                    string25 = CommonUtils.createString(parcel, readInt);
                    break;
                default:
                    // Field ids 17 and 20, like any id without a case, land here and are skipped.
                    CommonUtils.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Confirms reading stopped exactly at the end offset rather than overrunning it.
        CommonUtils.ensureAtEnd(parcel, end);
        // Arguments follow field id order from 2 to 25.
        return new ConfigResult(string2, string3, string4, string5, long6, long7, string8, flag9, flag10, long11, string12, long13, long14, int15, flag16, flag18, string19, boolean21, long22, list23, string24, string25);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConfigResult[i];
    }
}
