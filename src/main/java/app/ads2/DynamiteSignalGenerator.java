/*
 * Creates an ad object for a context and its params, either through a dynamically loaded creator
 * or through a supplied loader service.
 */
package app.ads2;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import app.dynamic.ObjectWrapper;
import app.parse.AppLogs;

public final class DynamiteSignalGenerator extends AdCreator {

  public final Context context;
  public final AdServiceInterface params;

  public DynamiteSignalGenerator(Context context, AdServiceInterface params) {
    super();
    this.context = context;
    this.params = params;
  }

  @Override
  public final Object createFallback() {
    // This generator has no fallback, so the fallback path always yields null.
    return null;
  }

  /**
   * Loads the creator class by name and converts its binder into an interface, then asks it for a
   * provider built from the wrapped context, the params and a fixed constant. A loader, remote or
   * null-pointer failure returns null instead of throwing.
   */
  @Override
  public final Object createLocal() throws RemoteException {
    Context context = this.context;
    ObjectWrapper wrapper = new ObjectWrapper(context);

    try {
      RemoteAdProvider provider = (RemoteAdProvider) AppLogs.FunctionArgs.
          loadDynamic(this.context,
              "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl",
              new Transformer() {
                @Override
                public final Object apply(Object binder) {
                  return SignalGeneratorCreatorStub.asInterface(((IBinder)binder));
                }
          });

      //可能调用 BinderProxy
      return (provider.newProvider(wrapper, this.params, 210890000));
    } catch (LoaderException e) {
      return null;

    } catch (RemoteException e) {
      return null;

    } catch(NullPointerException e) {
      return null;
    }
  }

  @Override
  public final Object createFromService(AdLoaderService o) throws RemoteException {
    // Passes the same wrapped context, params and constant that the local path uses.
    return o.createAppOpenAd(new ObjectWrapper(this.context), this.params, 210890000);
  }
}
