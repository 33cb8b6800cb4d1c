package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub for the {@link MeasurementManager} interface.
 */
public abstract class MeasurementManagerStub
    extends AbstractStub
    implements MeasurementManager {

  protected MeasurementManagerStub() {
    super("com.google.android.gms.ads.measurement.IMeasurementManager");
  }

  /**
   * Cast an IBinder object into a MeasurementManager interface,
   * generating a proxy if needed.
   */
  public static MeasurementManager asInterface(IBinder obj) {
    if (obj == null) {
      return null;
    }
    IInterface iface =
        obj.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
    if ((iface instanceof MeasurementManager)) {
      return ((MeasurementManager) iface);
    }
    return new MeasurementManagerProxy(obj);
  }
}
