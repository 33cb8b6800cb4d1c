/*
 * Runs a database write through the executor. It submits the opening of the writable database as a
 * task, then passes the resulting future, together with the callback wrapped in
 * OfflineSignalDbCallback, to a FutureCallbackRunner that is handed to the same executor.
 */
package app.ads2;

import android.database.sqlite.SQLiteDatabase;

public final class SqliteWriteRunner {

  public final DatabaseHelper dbHelper;
  public final ListenableExecutorService executor;

  public SqliteWriteRunner(DatabaseHelper dbHelper, ListenableExecutorService executor) {
    this.dbHelper = dbHelper;
    this.executor = executor;
  }

  public final void writeDatabase(ThrowingFunction<SQLiteDatabase, Void> callback) {
    ListenableExecutorService executor = this.executor;
    DatabaseHelper dbHelper = this.dbHelper;

    ExecutingFuture<SQLiteDatabase> future = executor.submitListenable(
        () -> dbHelper.getWritableDatabase()
    );

    future.execute(new FutureCallbackRunner(future, new OfflineSignalDbCallback(callback)), this.executor);
  }
}
