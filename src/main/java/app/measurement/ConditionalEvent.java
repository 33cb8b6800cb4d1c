/*
 * Holds a conditional user property with its trigger name, timeout and time to live, and the three
 * events tied to it. It writes them into a parcel as fields with ids 2 to 12, in ascending order,
 * between an object header and a closing fix-up. The copy constructor copies field by field, so
 * the copy shares the same UserProperty and event objects with the source.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import app.parcel.ParcelableBase;

/**
 * A conditional user property as it crosses to the measurement service: the property, whether it
 * is active, the event that triggers it and the events logged when it is set, times out or
 * expires. ConfigCreator reads it; writeToParcel writes the same field ids.
 */
public final class ConditionalEvent extends ParcelableBase {
    public static final Parcelable.Creator<ConditionalEvent> CREATOR = new ConfigCreator();
    public String name;
    public String origin;
    public UserProperty property;
    public long creationTime;
    public boolean active;
    public String triggerEventName;
    public final AppEvent2 timedEvent;
    public long triggerTimeout;
    public AppEvent2 triggeredEvent;
    public final long timeToLive;
    public final AppEvent2 expiredEvent;

    /**
     * Copies references only: changing the shared property or events through one instance is
     * visible through the other.
     */
    public ConditionalEvent(ConditionalEvent other) {
        Preconditions.checkNotNull(other);
        this.name = other.name;
        this.origin = other.origin;
        this.property = other.property;
        this.creationTime = other.creationTime;
        this.active = other.active;
        this.triggerEventName = other.triggerEventName;
        this.timedEvent = other.timedEvent;
        this.triggerTimeout = other.triggerTimeout;
        this.triggeredEvent = other.triggeredEvent;
        this.timeToLive = other.timeToLive;
        this.expiredEvent = other.expiredEvent;
    }

    public ConditionalEvent(String name, String origin, UserProperty property, long creationTime, boolean active, String triggerEventName, AppEvent2 timedEvent, long triggerTimeout, AppEvent2 triggeredEvent, long timeToLive, AppEvent2 expiredEvent) {
        this.name = name;
        this.origin = origin;
        this.property = property;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedEvent = timedEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is passed to finishVariableData once every field is written.
        int start = Preconditions.beginObjectHeader(parcel);
        Preconditions.writeString(parcel, 2, this.name, false);
        Preconditions.writeString(parcel, 3, this.origin, false);
        Preconditions.writeParcelable(parcel, 4, this.property, flags, false);
        writeLong(parcel, 5, this.creationTime);
        // A boolean has no helper here, so it gets a 4-byte header and an int, 1 for true and 0
        // for false.
        Preconditions.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.active ? 1 : 0);
        Preconditions.writeString(parcel, 7, this.triggerEventName, false);
        Preconditions.writeParcelable(parcel, 8, this.timedEvent, flags, false);
        // Ids 5, 9 and 11 go through writeLong; the header announces 8 bytes, which is exactly
        // what parcel.writeLong writes.
        writeLong(parcel, 9, this.triggerTimeout);
        Preconditions.writeParcelable(parcel, 10, this.triggeredEvent, flags, false);
        writeLong(parcel, 11, this.timeToLive);
        Preconditions.writeParcelable(parcel, 12, this.expiredEvent, flags, false);
        Preconditions.finishVariableData(parcel, start);
    }

    /**
     * Writes a header for the id with a size of 8 and then the raw long.
     */
    private static void writeLong(Parcel parcel, int id, long value) {
        Preconditions.writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }
}
