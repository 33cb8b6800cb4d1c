/*
 * Receives the offline signal database once it is available and applies the stored function to it;
 * lookup failures and exceptions thrown by the function are logged, not rethrown.
 */
package app.ads2;

import android.database.sqlite.SQLiteDatabase;
import app.parse.FunctionArgs;

public final class OfflineSignalDbCallback implements ResultCallback7 {
   public final ThrowingFunction databaseTask;

   public OfflineSignalDbCallback(ThrowingFunction databaseTask) {
      this.databaseTask = databaseTask;
   }

   @Override
   public final void onFailure(Throwable error) {
      // A null message becomes "null" here, so the prefix alone is logged only for an empty
      // message.
      String message = String.valueOf(error.getMessage());
      if(message.length() != 0) {
         message = "Failed to get offline signal database: ".concat(message);
      } else {
         message = new String("Failed to get offline signal database: ");
      }

      FunctionArgs.logError(message);
   }

   @Override
   public final void onSuccess(Object result) {
      SQLiteDatabase database = (SQLiteDatabase)result;

      try {
         // Only Exception is caught, so an Error still propagates out of onSuccess.
         this.databaseTask.apply(database);
      } catch (Exception e) {
         String message = String.valueOf(e.getMessage());
         if(message.length() != 0) {
            message = "Error executing function on offline signal database: ".concat(message);
         } else {
            message = new String("Error executing function on offline signal database: ");
         }

         FunctionArgs.logError(message);
      }

   }
}
