package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import app.ipc.RemoteInterfaceProxy;
import app.ipc.RemoteInterfaceStub;

/**
 * Binder interface that stands for an object handed across a binder call.
 */
public interface CertificateCallback extends IInterface {

  /** Binder stub for {@link CertificateCallback}. */
  abstract class callbackStub extends RemoteInterfaceStub implements CertificateCallback {

    public callbackStub() {
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }

    /**
     * A null binder gives null. A local object implementing the interface is returned as is;
     * anything else is wrapped in a proxy.
     */
    public static CertificateCallback asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      return local instanceof CertificateCallback
          ? (CertificateCallback) local : new Proxy(binder);
    }

    /** Client side of a remote {@link CertificateCallback}. */
    public static final class Proxy extends RemoteInterfaceProxy implements CertificateCallback {
      public Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
      }
    }
  }
}
