/*
 * IInterface whose nested wrapper hands out a public binder field as its binder.
 */
package app.rpc;

import android.os.IBinder;
import android.os.IInterface;

public interface ServiceInterface extends IInterface {
  static class BinderWrapper implements ServiceInterface {

    public IBinder binder;


    // Returns binder object
    @Override
    public IBinder asBinder() {
      return binder;
    }
  }
}
