package app.ads2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The offline buffered ping queue that click and httpTrack pings go to when they are to be sent
 * later: each submitted task is run on the ping database, opened for writing on the executor.
 */
public final class CacheWriterFactory {
    public final SQLiteOpenHelper database;
    public final ListenableExecutorService executor;

    public CacheWriterFactory(SQLiteOpenHelper database, ListenableExecutorService executor) {
        this.database = database;
        this.executor = executor;
    }

    public final void submit(ThrowingFunction<SQLiteDatabase, Void> task) {
        SQLiteOpenHelper database = this.database;
        ExecutingFuture<SQLiteDatabase> future = this.executor.submitListenable(database::getWritableDatabase);
        future.execute(new FutureCallbackRunner<>(future, new OfflineBufferedPingDbCallback(task)), this.executor);
    }
}
