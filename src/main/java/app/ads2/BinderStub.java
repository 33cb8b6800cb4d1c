/*
 * Converts a binder into a RemoteCallback2. A null binder gives null, and a local object that
 * already implements RemoteCallback2 is returned as is. Any other binder is wrapped in a
 * RemoteCallbackProxy. Subclasses register under the same descriptor string that asInterface
 * queries.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderStub extends AbstractStub implements RemoteCallback2 {
  public static RemoteCallback2 asInterface(IBinder binder) {
    if (binder == null)
      return null; 
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    if (iInterface instanceof RemoteCallback2)
      return (RemoteCallback2)iInterface; 
    return new RemoteCallbackProxy(binder);
  }

  protected BinderStub() {
    super("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
  }
}
