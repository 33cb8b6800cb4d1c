/*
 * Checks that Sample and Card come back from an Android parcel with every field equal. roundTrip
 * writes the value and rewinds the parcel to position 0, so the creator reads from the start; it
 * recycles the parcel even if reading throws.
 */
package parcel;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelablesTest {
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void sampleSurvivesAParcel() {
        Sample sample = roundTrip(new Sample("speed", "km/h", 12.5), Sample.CREATOR);
        assertEquals("speed", sample.key);
        assertEquals("km/h", sample.unit);
        // value is a boxed Double and is compared as one.
        assertEquals(Double.valueOf(12.5), sample.value);
    }

    @Test
    public void cardSurvivesAParcelWithEachFieldInPlace() {
        // All four fields are strings, so a write order that differs from the read order would
        // still parse, but would put values in the wrong fields; each field is checked to catch
        // that.
        Card card = roundTrip(new Card("title", "subtitle", "https://example.org/", "https://example.org/a.png"), Card.CREATOR);
        assertEquals("title", card.title);
        assertEquals("subtitle", card.subtitle);
        assertEquals("https://example.org/", card.url);
        assertEquals("https://example.org/a.png", card.imageUrl);
    }
}
