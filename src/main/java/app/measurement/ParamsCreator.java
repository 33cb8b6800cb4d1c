/*
 * Converts a UserProperty to and from a Parcel in a tagged-field format. Each field is an int
 * header whose low 16 bits give the field id, followed by its payload. createFromParcel reads
 * fields in any order until the header's end position and skips unknown ids. writeParams writes
 * fields in id order and patches in the total length at the end. Optional boxed numbers exist only
 * when a field carries them.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import common.CommonUtils;

public final class ParamsCreator implements Parcelable.Creator {
    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String name = null;
        // The value from readHeader is the end position that bounds the loop below.
        int start = CommonUtils.readHeader(parcel);
        int type = 0;
        String origin = null;
        String packageName = null;
        Long longValue = null;
        long timestamp = 0L;
        Float floatValue = null;
        Double doubleValue = null;
        
        while (parcel.dataPosition() < start) {
            int param = parcel.readInt();
            
            // the low 16 bits of the header hold the field id
            switch ((char) param) {
                case 1:
                    type = CommonUtils.readIntField(parcel, param);
                    break;
                
                case 2:
                    name = CommonUtils.readString(parcel, param);
                    break;
                
                case 3:
                    timestamp = CommonUtils.readLongField(parcel, param);
                    break;
                
                case 4:
                    // A size of 0 marks the long as absent, so it stays null. Otherwise the size
                    // must be exactly 8 bytes before readLong runs.
                    int length = CommonUtils.readFieldSize(parcel, param);
                    
                    if (length == 0) {
                        longValue = null;
                        break;
                    }
                    
                    CommonUtils.checkSize(parcel, param, length, 8);
                    longValue = Long.valueOf(parcel.readLong());
                    break;
                
                case 5:
                    // The float follows the same rule as the long: size 0 means null, and
                    // otherwise the size must be 4 bytes.
                    int length4 = CommonUtils.readFieldSize(parcel, param);
                    
                    if (length4 == 0) {
                        floatValue = null;
                        break;
                    }
                    
                    CommonUtils.checkSize(parcel, param, length4, 4);
                    floatValue = Float.valueOf(parcel.readFloat());
                    break;
                
                case 6:
                    origin = CommonUtils.readString(parcel, param);
                    break;
                
                case 7:
                    packageName = CommonUtils.readString(parcel, param);
                    break;
                
                case 8:
                    // The double also gives null for size 0 and needs exactly 8 bytes otherwise.
                    int length2 = CommonUtils.readFieldSize(parcel, param);
                    
                    if (length2 == 0) {
                        doubleValue = null;
                        break;
                    }
                    
                    CommonUtils.checkSize(parcel, param, length2, 8);
                    doubleValue = Double.valueOf(parcel.readDouble());
                    break;
                
                default:
                    CommonUtils.skipField(parcel, param);
                    break;
            }
        }
        
        CommonUtils.finishRead(parcel, start);
        
        // Fields missing from the parcel stay at their defaults: type and timestamp 0, and every
        // other field null.
        return new UserProperty(type, name, timestamp, longValue, floatValue, origin, packageName, doubleValue);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new UserProperty[size];
    }
    
    public static void writeParams(UserProperty param, Parcel parcel, int flags) {
        // The position returned here is handed to endHeader, which writes the total length once
        // every field is in place.
        int start = CommonUtils.beginHeader(parcel);
        
        // 262145 is 4 × 65536 + 1, so its low 16 bits give id 1, the field read as type. The upper
        // part, 4, equals the byte width of the int that follows.
        parcel.writeInt(262145);
        parcel.writeInt(param.type);
        
        CommonUtils.writeString(parcel, 2, param.name, false);
        
        // 524291 is 8 × 65536 + 3: id 3, the timestamp, followed by an 8-byte long.
        parcel.writeInt(524291);
        parcel.writeLong(param.timestamp);
        
        Long longValue = param.longValue;
        
        // A null long writes no field at all, and the reader then leaves longValue null. When
        // present it goes out as 524292, which is id 4 with 8 bytes.
        if (longValue != null) {
            parcel.writeInt(524292);
            parcel.writeLong(longValue.longValue());
        }
        
        CommonUtils.writeString(parcel, 6, param.origin, false);
        // The source value is written under id 7, which createFromParcel reads back into
        // packageName.
        CommonUtils.writeString(parcel, 7, param.source, false);
        
        Double doubleValue = param.doubleValue;
        
        if (doubleValue != null) {
            // 524296 is 8 × 65536 + 8: id 8 with an 8-byte double.
            parcel.writeInt(524296);
            parcel.writeDouble(doubleValue.doubleValue());
        }
        
        CommonUtils.endHeader(parcel, start);
    }
}
