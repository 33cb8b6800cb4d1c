/*
 * Parcelable value made of a UUID, an optional name, a byte array and an encrypted flag. Equality
 * and the hash cover the UUID, the name and the bytes, but not the flag. The parcel constructor
 * reads fields in the same order writeToParcel writes them: two longs, a string, a byte array and
 * a byte, so changing one side requires changing the other.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.Arrays;
import java.util.UUID;

public final class UuidBlob implements Parcelable {

    public static final Parcelable.Creator<UuidBlob> CREATOR = new ParcelCreator3();
    public final UUID uuid;
    public final String name;
    public final byte[] data;
    public final boolean encrypted;
    public int cachedHash;

    public UuidBlob(Parcel in) {
        // Java evaluates arguments left to right, so the most significant bits are read first,
        // matching the write order.
        this.uuid = new UUID(in.readLong(), in.readLong());
        this.name = in.readString();
        this.data = in.createByteArray();
        this.encrypted = in.readByte() != 0;
    }

    public UuidBlob(UUID uuid, String name, byte[] data) {
        // Throwing null raises a NullPointerException for a missing UUID or a missing data array,
        // while the name may be null.
        if (uuid == null) {
            throw null;
        } else {
            this.uuid = uuid;
            this.name = name;
            if (data == null) {
                throw null;
            } else {
                this.data = data;
                // Values built from this constructor are never marked encrypted.
                this.encrypted = false;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The instanceof test also rejects null before the identity check runs.
        if (!(obj instanceof UuidBlob)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        UuidBlob other = (UuidBlob) obj;
        return Util.areEqual(this.name, other.name) && Util.areEqual(this.uuid,
                other.uuid)
                && Arrays.equals(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        // Zero means the hash has not been computed yet, so a true hash of zero is recomputed on
        // every call.
        int i = this.cachedHash;
        if (i == 0) {
            int i2 = uuid.hashCode() * 31;
            i = (i2 + (this.name == null ? 0 : this.name.hashCode())) * 31 + Arrays.hashCode(this.data);
            this.cachedHash = i;
        }
        return i;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.uuid.getMostSignificantBits());
        out.writeLong(this.uuid.getLeastSignificantBits());
        out.writeString(this.name);
        out.writeByteArray(this.data);
        // The flag is written as 1 or 0 and read back as true for any nonzero byte.
        out.writeByte(this.encrypted ? (byte) 1 : 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
