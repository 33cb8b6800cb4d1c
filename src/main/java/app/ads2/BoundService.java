package app.ads2;

import android.os.IInterface;

/** The object AdLoaderService.bindService() binds to the two wrapped objects. */
public interface BoundService extends IInterface {
}
