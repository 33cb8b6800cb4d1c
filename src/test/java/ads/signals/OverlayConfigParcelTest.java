/*
 * Builds OverlayConfig objects by hand in the safe-parcel layout, using the Preconditions header
 * helpers, and reads them back through ParcelCreator. The first test mixes known field ids with an
 * unknown one and checks three things: written fields land, the unknown field is skipped, and
 * fields never written keep their defaults. The second test rewrites the object's size so that its
 * only field runs past the end, and expects the read to fail. Each parcel is rewound to position 0
 * before reading, because the creator reads from the current position.
 */
package ads.signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Parcel;

import app.common.Preconditions;
import core.OverlayConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The full-screen overlay's look, read from its parcel form. */
@RunWith(RobolectricTestRunner.class)
public class OverlayConfigParcelTest {
    /**
     * Each int field is a header that gives the id and a 4-byte size, followed by the value
     * itself.
     */
    private static void writeInt(Parcel parcel, int id, int value) {
        Preconditions.writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    @Test
    public void readsTheFieldsSetSkipsUnknownOnesAndKeepsDefaults() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the position that finishVariableData later uses to patch in
        // the object's total size, so every field has to be written between these two calls.
        int start = Preconditions.beginObjectHeader(parcel);
        writeInt(parcel, 2, 1);
        Preconditions.writeHeader(parcel, 6, 4);
        parcel.writeFloat(2.5f);
        writeInt(parcel, 7, 3);
        // Id 99 is not a field of OverlayConfig, so its 4 bytes must be skipped by size for the id
        // 9 field after it to be read.
        writeInt(parcel, 99, 42);
        writeInt(parcel, 9, 1);
        Preconditions.finishVariableData(parcel, start);
        parcel.setDataPosition(0);

        OverlayConfig config = (OverlayConfig) new ParcelCreator().createFromParcel(parcel);

        // Field ids start at 2.
        assertTrue(config.fullscreenRequested);
        // allowFullscreen, type and hideCloseButton are never written, so these assertions check
        // that the defaults false, null and false survive reading.
        assertFalse(config.allowFullscreen);
        assertNull(config.type);
        assertEquals(2.5f, config.radius, 0f);
        assertEquals(3, config.backgroundMode);
        assertTrue(config.disableCustomClose);
        assertFalse(config.hideCloseButton);
        parcel.recycle();
    }

    @Test
    public void aFieldRunningPastTheObjectIsRejected() {
        Parcel parcel = Parcel.obtain();
        int start = Preconditions.beginObjectHeader(parcel);
        writeInt(parcel, 7, 3);
        Preconditions.finishVariableData(parcel, start);
        // A field past the end that the object's size claims.
        parcel.setDataPosition(start - 4);
        // The int just before start holds the object's size. Writing 2 there makes the object
        // claim fewer bytes than its one 8-byte field takes.
        parcel.writeInt(2);
        parcel.setDataPosition(0);

        assertThrows(BadParcelableException.class, () -> new ParcelCreator().createFromParcel(parcel));
        parcel.recycle();
    }
}
