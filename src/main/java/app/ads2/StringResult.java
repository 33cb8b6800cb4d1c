/*
 * Reads the service's id once, at construction; toString returns that id, or null if the remote
 * call failed.
 */
package app.ads2;

import android.os.RemoteException;

public final class StringResult {
   public final String value;

   @Override
   public final String toString() {
      return this.value;
   }

   public StringResult(IdentifierService service) {
      String id;
      try {
         id = service.getId();
      } catch (RemoteException e) {
         AdsApi.Preconditions.logError("", e);
         id = null;
      }

      this.value = id;
   }
}
