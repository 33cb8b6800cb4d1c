/*
 * Round-trips four record types through a real Parcel: ConfigParcel, LocationRecord, AdError2 and
 * BytesParcelable. Each record is written with written() and read back through its CREATOR, then
 * the fields are compared one by one. The AdError2 test shows that only one level of cause
 * survives the trip. The BytesParcelable test checks that int fields on both sides of a byte array
 * stay aligned. The last test overwrites a written ConfigParcel's size so that the object claims
 * more than the parcel holds, and expects BadParcelableException.
 */
package app.ads2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.BadParcelableException;
import android.os.Parcel;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Records whose writers and creators named the safe-parcel helpers under other names and now go
 * through app.common.Preconditions: each reads back what it wrote, and an object that claims more than the parcel holds is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelRecordsTest {

    /**
     * written() serializes with flags 0 and rewinds to position 0, so the CREATOR reads from the
     * start of the record.
     */
    private static Parcel written(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void configParcelReadsBackItsStringsFlagsAndLists() {
        // The two lists sit on either side of a mix of true and false flags, so a field read out
        // of order would show up in the assertions below.
        ConfigParcel sent = new ConfigParcel("com.example.app", "token-1", true, false,
                Arrays.asList("a.example", "b.example"), false, true,
                Collections.singletonList("blocked.example"));
        ConfigParcel read = ConfigParcel.CREATOR.createFromParcel(written(sent));

        assertEquals("com.example.app", read.packageName);
        assertEquals("token-1", read.token);
        assertTrue(read.enabled);
        assertFalse(read.secure);
        assertEquals(Arrays.asList("a.example", "b.example"), read.allowedHosts);
        assertFalse(read.debug);
        assertTrue(read.verbose);
        assertEquals(Collections.singletonList("blocked.example"), read.blockedHosts);
    }

    @Test
    public void adRequestParcelReadsBackThroughLocationRecordCreatorWithItsSignalsPair() {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("npa", "1");
        // The constructor is positional, and slots left null are not asserted. Only the values
        // checked below have to come back.
        LocationRecord sent = new LocationRecord(8, 42L, extras, 1, Arrays.asList("files", "cleaner"),
                true, 1, false, "ppid", null, null, "https://content.example/page",
                null, null, Collections.singletonList("games"), "agent", "com.example.app", false,
                new ParcelableKeyValue("{\"request_id\":\"r1\"}", "{\"request_id\":\"r1\"}"),
                0, "G", Collections.singletonList("https://content.example/next"), 60000);
        LocationRecord read = LocationRecord.CREATOR.createFromParcel(written(sent));

        assertEquals(8, read.versionCode);
        assertEquals(42L, read.birthday);
        assertEquals("1", read.extras.getString("npa"));
        assertEquals(Arrays.asList("files", "cleaner"), read.keywords);
        assertTrue(read.testEnabled);
        assertEquals("https://content.example/page", read.contentUrl);
        assertEquals(Collections.singletonList("games"), read.categoryExclusions);
        assertEquals("com.example.app", read.requestPackage);
        // Key and value are the same text, so these checks show that both were carried but not
        // that each stayed in its own slot.
        assertEquals("{\"request_id\":\"r1\"}", read.adInfo.key);
        assertEquals("{\"request_id\":\"r1\"}", read.adInfo.value);
        assertEquals("G", read.maxAdContentRating);
        assertEquals(60000, read.httpTimeoutMillis);
    }

    @Test
    public void adErrorReadsBackThroughParcelCreator4WithOneLevelOfCause() {
        // The error chain is three levels deep: code 3 has cause 2, which has cause 9.
        app.ads.AdError cause = new app.ads.AdError(2, "inner", "d2", new app.ads.AdError(9, "lost", "d9"));
        AdError2 sent = new app.ads.AdError(3, "No fill.", "com.example.ads", cause).toResponseInfo();
        AdError2 read = (AdError2) AdError2.CREATOR.createFromParcel(written(sent));

        assertEquals(3, read.errorCode);
        assertEquals("No fill.", read.message);
        assertEquals("com.example.ads", read.domain);
        assertEquals(2, read.cause.errorCode);
        assertEquals("inner", read.cause.message);
        // After the round trip the cause has no cause of its own, so the level with code 9 is
        // dropped.
        assertEquals(null, read.cause.cause);
        app.ads.AdError error = read.getError();
        // getError converts back to app.ads.AdError and keeps the cause's domain d2, still with no
        // deeper cause.
        assertEquals("d2", error.cause.domain);
        assertEquals(null, error.cause.cause);
    }

    @Test
    public void bytesParcelableReadsBackItsPayloadBetweenIntFields() {
        // 0xff and a trailing zero are included so that a sign error or a dropped final byte would
        // change the comparison.
        byte[] payload = {1, 2, 3, (byte) 0xff, 0};
        BytesParcelable read = BytesParcelable.CREATOR.createFromParcel(
                written(new BytesParcelable(7, payload, 3)));

        assertEquals(7, read.type);
        assertArrayEquals(payload, read.payload);
        // Parcel pads the 5-byte array to 8 bytes, so flags reads back as 3 only if that padding
        // is skipped.
        assertEquals(3, read.flags);
    }

    @Test
    public void objectSizeRunningPastTheParcelIsRefused() {
        Parcel parcel = written(new ConfigParcel("com.example.app", "t", true, true,
                null, true, true, null));
        // The object header is an id int, then the object's size: claim more than was written.
        parcel.setDataPosition(4);
        // dataSize counts the header bytes too, so the object claims more bytes than follow it and
        // its end falls past the parcel.
        parcel.writeInt(parcel.dataSize());
        parcel.setDataPosition(0);
        try {
            // The catch stays empty because raising BadParcelableException is itself the pass
            // condition.
            ConfigParcel.CREATOR.createFromParcel(parcel);
            fail("a parcel shorter than its object header says was read");
        } catch (BadParcelableException expected) {
        }
    }
}
