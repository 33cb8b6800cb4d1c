/*
 * Binder stub that decodes ad-load callback transactions and forwards them to the abstract
 * onAdLoaded and onAdLoadFailed methods.
 */
package app.ads2;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdLoadCallbackStub extends AbstractStub implements IAdLoadCallback {
   public AdLoadCallbackStub() {
      super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
   }

   @Override
   public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Code 1 means loaded and code 2 carries an AdError2 to read; any other code returns false
      // without writing a reply.
      if(code != 1) {
         if(code != 2) {
            return false;
         }

         this.onAdLoadFailed(ParcelUtil.readTyped(data, AdError2.CREATOR));
      } else {
         this.onAdLoaded();
      }

      reply.writeNoException();
      return true;
   }
}
