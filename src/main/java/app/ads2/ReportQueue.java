package app.ads2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The offline buffered ping database: URL pings that are kept to be sent later. Each submitted
 * task runs on the writable database, on the queue's executor.
 */
public final class ReportQueue {
    public final SQLiteOpenHelper dbHelper;
    public final ListenableExecutorService executor;

    public ReportQueue(SQLiteOpenHelper dbHelper, ListenableExecutorService executor) {
        this.dbHelper = dbHelper;
        this.executor = executor;
    }

    /** A failure to open the database, or of the task, is logged and the task dropped. */
    public final void submit(ThrowingFunction<SQLiteDatabase, Void> task) {
        SQLiteOpenHelper dbHelper = this.dbHelper;
        ExecutingFuture<SQLiteDatabase> database = this.executor.submitListenable(dbHelper::getWritableDatabase);
        database.execute(new FutureCallbackRunner(database, new OfflineBufferedPingDbCallback(task)), this.executor);
    }
}
