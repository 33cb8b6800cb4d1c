/*
 * A hand-written binder decodes what PaidEventListenerStub.onResult sends. First it checks the
 * descriptor and stores the call code, then reads an int 1 that precedes the safe-parcel object,
 * then reads the object's fields by id up to its declared end. Each decoded value goes into a
 * fixed slot of received, and the assertions compare those slots with the ResultData given to
 * onResult.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;

import app.common.Preconditions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The paid-event listener's proxy sends a paid event's value across the binder. */
@RunWith(RobolectricTestRunner.class)
public class PaidEventListenerStubTest {

    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IOnPaidEventListener";

    @Test
    public void onResultSendsTheEventValueAsCallOneUnderTheListenerDescriptor() throws Exception {
        // Slot 0 takes the call code, and slots 1 to 4 take the fields with ids 1 to 4.
        final Object[] received = new Object[5];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(DESCRIPTOR);
                received[0] = code;
                assertEquals(1, data.readInt());
                // readHeader returns the position where the object ends, and the loop reads fields
                // until it reaches that position.
                int end = Preconditions.readHeader(data);
                while (data.dataPosition() < end) {
                    int header = data.readInt();
                    // The char cast keeps the low 16 bits of the header, which hold the field id.
                    switch ((char) header) {
                        case 1: received[1] = Preconditions.readInt(data, header); break;
                        case 2: received[2] = Preconditions.readInt(data, header); break;
                        case 3: received[3] = Preconditions.readString(data, header); break;
                        case 4: received[4] = Preconditions.readLong(data, header); break;
                        // Any other id is skipped by its stated size, so the fields after it stay
                        // aligned.
                        default: Preconditions.skipUnknownField(data, header);
                    }
                }
                // checkHeaderEnd confirms that reading stopped exactly at the object's end.
                Preconditions.checkHeaderEnd(data, end);
                return true;
            }
        };

        // The four constructor values must come back as fields 1 to 4 in this order.
        new PaidEventListenerStub(remote).onResult(new ResultData(3, 2, "EUR", 1250000L));

        assertEquals(1, received[0]);
        assertEquals(3, received[1]);
        assertEquals(2, received[2]);
        assertEquals("EUR", received[3]);
        assertEquals(1250000L, received[4]);
    }
}
