/*
 * Writes measurement records into a Parcel, reads them back with each type's CREATOR and checks
 * the values. Some tests build parcels by hand to show how the readers handle them. roundTrip
 * writes, rewinds and reads in one step, and also requires that the reader stops exactly where the
 * written object ends. The hand-built parcels use an object header, a byte length and field
 * headers that each pack a size in the high 16 bits and a field id in the low bits.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The records the analytics client hands to the measurement service, through the creators of the
 * first commit: what is written reads back, and malformed parcels are refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelRecordsTest {

    /**
     * Asserting that the position equals the data size catches a reader that leaves bytes unread
     * or reads past the object.
     */
    private static <T> T roundTrip(Parcelable record, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it has to go back to 0 before the
        // creator reads.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        assertEquals("reader stops at the object's end", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void eventAndConditionalPropertyReadBackAsWritten() {
        Bundle params = new Bundle();
        params.putLong("value", 42L);
        AppEvent2 event = new AppEvent2("purchase", new BundleWrapper(params), "app", 1234L);
        ConditionalEvent written = new ConditionalEvent("com.example", "app",
                new UserProperty("tier", 99L, "gold", "app"), 100L, true, "purchase",
                event, 5000L, null, 60000L, null);

        ConditionalEvent read = roundTrip(written, ConditionalEvent.CREATOR);

        assertEquals("com.example", read.name);
        assertTrue(read.active);
        assertEquals(5000L, read.triggerTimeout);
        assertEquals(60000L, read.timeToLive);
        assertEquals("gold", read.property.getValue());
        assertEquals("purchase", read.timedEvent.name);
        assertEquals(1234L, read.timedEvent.timestamp);
        assertEquals(Long.valueOf(42L), read.timedEvent.params.getLongValue());
        // The triggered event was passed as null and comes back as null.
        assertNull("an absent event stays null", read.triggeredEvent);
    }

    @Test
    public void userPropertyKeepsItsValueType() {
        assertEquals(7L, roundTrip(new UserProperty("n", 1L, 7L, "app"), UserProperty.CREATOR).getValue());
        assertEquals(2.5, roundTrip(new UserProperty("n", 1L, 2.5, "app"), UserProperty.CREATOR).getValue());
        UserProperty removed = roundTrip(new UserProperty("n", 1L, null, "app"), UserProperty.CREATOR);
        assertNull(removed.getValue());
        assertEquals("app", removed.source);
        // Only the long, double, String and null values above are accepted: an Integer value is
        // refused in the constructor, before any parcel is written.
        assertThrows(IllegalArgumentException.class, () -> new UserProperty("n", 1L, 3, "app"));
    }

    @Test
    public void versionOneUserPropertyTurnsItsFloatIntoADouble() {
        Parcel parcel = Parcel.obtain();
        // With 0xFFFF in the high half, the object's length comes from the next int, which is
        // written as 0 here and filled in below.
        parcel.writeInt(0xFFFF0000 | 0x4F45);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        // Each field header has the size 4 in the high 16 bits: field 1 holds the int 1, and field
        // 5 holds the float 1.5.
        parcel.writeInt(4 << 16 | 1);
        parcel.writeInt(1);
        parcel.writeInt(4 << 16 | 5);
        parcel.writeFloat(1.5f);
        int end = parcel.dataPosition();
        // start - 4 is the placeholder length int. end - start is 16 bytes: two field headers, the
        // int and the float.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(0);

        UserProperty read = UserProperty.CREATOR.createFromParcel(parcel);

        // The reader widens field 5's float into the double field; 1.5 is exact in both types, so
        // a delta of 0 holds.
        assertEquals(1.5, read.doubleValue, 0.0);
        parcel.recycle();
    }

    @Test
    public void appMetadataSkipsUnknownFieldsAndKeepsDefaults() {
        ConfigResult written = new ConfigResult("com.example", "1:123:android:abc", "1.0", 10L, "store",
                42004L, 77L, null, false, true, null, 0L, 5L, 1, true, false, null, null, 3L,
                Arrays.asList("a", "b"), null, "G1");
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // An id the reader does not know (17), added at the end of the object.
        int size = parcel.dataPosition() - 8;
        parcel.writeInt(8 << 16 | 17);
        parcel.writeLong(9L);
        parcel.setDataPosition(4);
        // The added field takes 12 bytes, a 4-byte header and an 8-byte long, so the stored length
        // grows by 12.
        parcel.writeInt(size + 12);
        parcel.setDataPosition(0);

        ConfigResult read = ConfigResult.CREATOR.createFromParcel(parcel);

        assertEquals("com.example", read.packageName);
        assertEquals(10L, read.appVersionCode);
        assertEquals(42004L, read.sdkVersion);
        assertTrue(read.notFirstOpen);
        assertFalse(read.measurementDisabled);
        assertNull(read.adPersonalizationDisabled);
        assertEquals(Arrays.asList("a", "b"), read.safelistedEvents);
        assertEquals("G1", read.consentValue);
        // The reader also stepped over field 17's 8 bytes, ending exactly at the end of the data.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }

    @Test
    public void malformedParcelsAreRefused() {
        // The first int here is a field header (id 2, size 4) and not an object header, so the
        // object has no valid start.
        Parcel noHeader = Parcel.obtain();
        noHeader.writeInt(4 << 16 | 2);
        noHeader.writeInt(0);
        noHeader.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> AppEvent2.CREATOR.createFromParcel(noHeader));

        Parcel shortLong = Parcel.obtain();
        // The object header claims 16 bytes, but only 8 follow, and field 5 carries 4 bytes.
        shortLong.writeInt(16 << 16 | 0x4F45);
        shortLong.writeInt(4 << 16 | 5);
        shortLong.writeInt(1);
        shortLong.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> AppEvent2.CREATOR.createFromParcel(shortLong));

        Parcel tooLong = Parcel.obtain();
        // The header claims 400 bytes, but nothing follows it.
        tooLong.writeInt(400 << 16 | 0x4F45);
        tooLong.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> AppEvent2.CREATOR.createFromParcel(tooLong));
    }
}
