package app.ads2;

import android.os.IInterface;

/** A remote object an ad manager is given through setAdRequest. */
public interface AdRequestBinder extends IInterface {
}
