package app.ads2;

import android.os.IInterface;

/** The binder interface an ad manager is handed through setAdFormat; no call is made on it. */
public interface ProxyHolder extends IInterface {
}
