package app.ads2;

import android.os.IInterface;

/**
 * Binder interface without methods of its own.
 */
public interface AdsServiceInterface extends IInterface {
}
