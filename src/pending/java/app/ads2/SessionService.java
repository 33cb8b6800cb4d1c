package app.ads2;

import android.os.IInterface;

/** The ads service's session object, as AdLoaderService.getSession() gives it. */
public interface SessionService extends IInterface {
}
