package app.cert;

import android.os.IInterface;

/** Binder interface for callbacks to the GmsClient. */
public interface GmsCallbacks extends IInterface {

}
