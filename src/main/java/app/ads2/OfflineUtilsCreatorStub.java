package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class OfflineUtilsCreatorStub extends AbstractStub implements OfflineUtilsCreator {

  /**
   * Cast an {@link IBinder} object into a {@link OfflineUtilsCreator} interface, generating a
   * proxy if needed.
   */
  public static OfflineUtilsCreator asInterface(IBinder obj) {
    // A null binder yields null rather than a proxy, so callers must handle a missing service.
    if (obj == null) {
      return null;
    }
    IInterface iin = obj.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
    if (((iin != null) && (iin instanceof OfflineUtilsCreator))) {
      return ((OfflineUtilsCreator) iin);
    }
    // No matching local implementation exists in this process, so calls go over the binder through
    // a proxy.
    return new OfflineUtilsCreatorProxy(obj);
  }

  protected OfflineUtilsCreatorStub() {
    super("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
  }

}
