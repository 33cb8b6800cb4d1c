/*
 * Rebuilds a ConditionalEvent from a Parcel by walking a sequence of tagged fields up to the end
 * position given by the header. Each field's int header picks the slot that gets filled. Fields
 * missing from the parcel keep their defaults: null for strings and nested objects, 0 for times
 * and false for active. Nested UserProperty and AppEvent2 values are read through their own
 * CREATORs.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import common.CommonUtils;

public final class ConfigCreator implements Parcelable.Creator {
    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean active = false;
        String name = null;
        String origin = null;
        UserProperty property = null;
        long creationTime = 0L;
        String triggerEventName = null;
        AppEvent2 timedEvent = null;
        long triggerTimeout = 0L;
        AppEvent2 triggeredEvent = null;
        long timeToLive = 0L;
        AppEvent2 expiredEvent = null;
        // The value returned by readHeader serves as the end position that bounds the loop, not as
        // a start offset.
        int start = CommonUtils.readHeader(parcel);
        
        // Each pass reads one header int, and the matching reader consumes that field's payload,
        // so dataPosition keeps moving forward until it reaches the end.
        while (parcel.dataPosition() < start) {
            int val = parcel.readInt();
            
            // the low 16 bits of the header hold the field id
            switch ((char) val) {
                case 2:
                    name = CommonUtils.readString(parcel, val);
                    break;
                
                case 3:
                    origin = CommonUtils.readString(parcel, val);
                    break;
                
                case 4:
                    property = CommonUtils.readParcelable(parcel, val, UserProperty.CREATOR);
                    break;
                
                case 5:
                    creationTime = CommonUtils.readLongField(parcel, val);
                    break;
                
                case 6:
                    active = CommonUtils.readBoolean(parcel, val);
                    break;
                
                case 7:
                    triggerEventName = CommonUtils.readString(parcel, val);
                    break;
                
                case 8:
                    timedEvent = CommonUtils.readParcelable(parcel, val, AppEvent2.CREATOR);
                    break;
                
                case 9:
                    triggerTimeout = CommonUtils.readLongField(parcel, val);
                    break;
                
                case 10:
                    triggeredEvent = CommonUtils.readParcelable(parcel, val, AppEvent2.CREATOR);
                    break;
                
                case 11:
                    timeToLive = CommonUtils.readLongField(parcel, val);
                    break;
                
                case 12:
                    expiredEvent = CommonUtils.readParcelable(parcel, val, AppEvent2.CREATOR);
                    break;
                
                // Ids with no case are skipped by size, so a parcel carrying extra fields still
                // parses. Id 1 also lands here.
                default:
                    CommonUtils.skipField(parcel, val);
                    break;
            }
        }
        
        // Called after the loop so the read position is checked against the end, even if the last
        // field ran past it.
        CommonUtils.finishRead(parcel, start);
        
        return new ConditionalEvent(name, origin, property, creationTime, active, triggerEventName, timedEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
    }
    
    @Override
    public final Object[] newArray(int size) {
        // Lets the platform allocate typed arrays when a list of these objects is unparcelled.
        return new ConditionalEvent[size];
    }
}
