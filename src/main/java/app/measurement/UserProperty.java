package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import app.parcel.ParcelableBase;

/**
 * A user property as it crosses to the measurement service. Its value is held in one of three
 * fields by type: longValue, doubleValue, or the string in origin; source is where it was set.
 * The parcel form is ParamsCreator's.
 */
public final class UserProperty extends ParcelableBase {
    public static final Parcelable.Creator<UserProperty> CREATOR = new ParamsCreator();
    public final int type;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final String origin;
    public final String source;
    public final Double doubleValue;

    /**
     * Parcel form. Version 1 wrote decimals as a float in field 5, later versions as a double.
     */
    public UserProperty(int type, String name, long timestamp, Long longValue, Float floatValue, String origin, String source, Double doubleValue) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        if (type == 1) {
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.origin = origin;
        this.source = source;
    }

    /**
     * The value may be null (the property is removed), a Long, a Double or a String.
     */
    public UserProperty(String name, long timestamp, Object value, String source) {
        Preconditions.checkNotEmpty(name);
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.source = source;
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.origin = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.origin = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.origin = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.origin = null;
        } else {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    public final Object getValue() {
        if (this.longValue != null) {
            return this.longValue;
        }
        if (this.doubleValue != null) {
            return this.doubleValue;
        }
        return this.origin;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParamsCreator.writeParams(this, parcel, flags);
    }
}
