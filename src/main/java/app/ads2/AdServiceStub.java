package app.ads2;

import android.os.IInterface;

/**
 * A protected constructor on a final class is callable only from app.ads2.
 */
public final class AdServiceStub extends ParcelTransport implements IInterface {
    protected AdServiceStub() {
        super(null, null);
    }
}
